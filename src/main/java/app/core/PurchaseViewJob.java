/*
 * Coroutine body that awaits the view's hideAnimated and then completes with UnitResult.
 */
package app.core;

/** Plays the purchase view's exit when its close button is pressed. */
public final class PurchaseViewJob extends ScopeBlock {
    public final UnlockedPurchaseView view;

    public PurchaseViewJob(UnlockedPurchaseView view, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.view = view;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new PurchaseViewJob(view, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // label becomes 1 before the call, so a resume after suspension skips the call and
        // returns. A failure in hideAnimated arrives as the resume result, and throwOnFailure
        // rethrows it.
        if (label == 0) {
            label = 1;
            Object value = view.hideAnimated(this);
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        }
        return UnitResult.INSTANCE;
    }
}
