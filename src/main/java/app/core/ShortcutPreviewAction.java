/*
 * Two-argument suspend lambda run with a Context as receiver; it loads the application icon of
 * that Context through its PackageManager.
 */
package app.core;

import android.content.Context;

/** Suspend block giving the icon a shortcut-preview dialog shows; id 2 is the launcher's own app icon. */
public final class ShortcutPreviewAction extends SuspendLambda implements TwoArgFunction {
    public final int id;
    public Object receiver;

    public ShortcutPreviewAction(int id, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.id = id;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // Each create makes a new instance with the same id and the given receiver, so no instance
        // is reused across runs.
        ShortcutPreviewAction action = new ShortcutPreviewAction(id, completion);
        action.receiver = value;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        Context context = (Context) receiver;
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Runs the body at once through invokeSuspend; the receiver must be a Context, or the cast
        // in invokeSuspend throws.
        return ((ShortcutPreviewAction) create((kotlin.coroutines.Continuation) completion, receiver)).invokeSuspend(UnitResult.INSTANCE);
    }
}
