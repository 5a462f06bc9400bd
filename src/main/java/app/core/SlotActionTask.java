/*
 * Coroutine block running one SlotAction on one SlotViewItem. copy rebinds the same controller,
 * action and item to a new continuation. invokeSuspend rethrows a failed resume result, then calls
 * perform exactly once and returns Unit without suspending.
 */
package app.core;

/** Performs a slot action on its item inside the controller's scope. */
public final class SlotActionTask extends ScopeBlock {
    public final SlotController controller;
    public final SlotAction action;
    public final SlotViewItem item;

    public SlotActionTask(SlotController controller, SlotAction action, SlotViewItem item, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.controller = controller;
        this.action = action;
        this.item = item;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new SlotActionTask(controller, action, item, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        action.perform(item);
        return UnitResult.INSTANCE;
    }
}
