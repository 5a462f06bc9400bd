/*
 * Runs as a coroutine block over a theme controller. invokeSuspend checks the resume result and
 * returns the unit marker, doing no other work. copy rebuilds the block for a new continuation
 * with the same controller.
 */
package app.core;

/** Tells the views following the widget theme to refresh. */
public final class ThemeActionBlock extends ScopeBlock {
    public final ThemeController controller;

    public ThemeActionBlock(ThemeController controller, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new ThemeActionBlock(controller, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);

        return UnitResult.INSTANCE;
    }
}
