/*
 * Coroutine body that completes at once: invokeSuspend rethrows a failed resume result and
 * otherwise returns UnitResult, so it never suspends.
 */
package app.core;

/** Runs the purchase action of a sheet. */
public final class PurchaseActionBlock extends ScopeBlock {
    public final PurchaseController controller;

    public PurchaseActionBlock(PurchaseController controller, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    /**
     * Builds a fresh block for a new completion, keeping the same controller.
     */
    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new PurchaseActionBlock(controller, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);

        return UnitResult.INSTANCE;
    }
}
