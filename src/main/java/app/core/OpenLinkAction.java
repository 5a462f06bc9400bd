/*
 * A three-argument suspend lambda for dialog buttons. Each invoke builds a fresh action that
 * carries the same link and kind, attaches the clicked dialog to it, and runs the body right away.
 * The body opens the link from the dialog's context.
 */
package app.core;

/**
 * Dialog button action that opens a link (usually in the browser) from the dialog's context.
 */
public final class OpenLinkAction extends SuspendLambda implements SuspendFunction {
    public final String url;
    public final int kind;
    /**
     * Set on the fresh copy in invoke before invokeSuspend runs; it stays null on the template
     * instance.
     */
    public SheetDialog dialog;

    public OpenLinkAction(String url, kotlin.coroutines.Continuation completion, int kind) {
        // Arity 3 matches the dialog, view and continuation that invoke receives.
        super(3, completion);
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object completion) {
        // Builds a new instance, so the template itself never holds a dialog and can be reused.
        OpenLinkAction action = new OpenLinkAction(this.url, (kotlin.coroutines.Continuation) completion, this.kind);
        // Throws ClassCastException if the first argument is not a SheetDialog.
        action.dialog = (SheetDialog) dialog;
        // The body has no suspension point, so it finishes within this call.
        return action.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the resumed result is one.
        ResultChecker.throwOnFailure(result);
        // Needs the dialog to be set; running invokeSuspend on the template would reach a null
        // dialog.
        ToastUtils.openUrl(this.dialog.context, this.url);
        return UnitResult.INSTANCE;
    }
}
