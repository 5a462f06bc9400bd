/*
 * Runs as a coroutine step that records, in the dock controller's preferences, that the
 * voting-results tip was dismissed. copy builds a fresh block with the same controller for a new
 * continuation, and invokeSuspend first checks the resumed result and then writes the flag.
 */
package app.core;

/** Dismisses the voting-results tip of the dock. */
public final class DockActionBlock extends ScopeBlock {
    public final DockController controller;

    public DockActionBlock(DockController controller, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new DockActionBlock(controller, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        controller.preferences.edit().putBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true).apply();
        return UnitResult.INSTANCE;
    }
}
