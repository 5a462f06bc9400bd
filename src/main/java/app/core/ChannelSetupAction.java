/*
 * Suspend lambda of three arguments whose invoke runs the purchase button's click directly.
 */
package app.core;

import android.view.View;

import kotlin.Unit;

/**
 * Action of a purchase button in a sheet (kind 1) or a dialog (kind 2): it runs the button's own
 * click with the host's context and the tapped view.
 */
public final class ChannelSetupAction extends SuspendLambda implements SuspendFunction {
    public final PurchaseButtonData button;
    public final int kind;

    public ChannelSetupAction(PurchaseButtonData button, kotlin.coroutines.Continuation completion, int kind) {
        super(3, completion);
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object host, Object view, Object continuation) {
        View tapped = (View) view;
        // The host and the continuation are unused, and the tapped view supplies the context.
        // invoke never suspends and never reaches invokeSuspend, which only rethrows a failed
        // result.
        this.button.onClick.perform(tapped.getContext(), tapped);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
