/*
 * A coroutine block that runs the wellbeing survey flow through the manager, at most once per
 * block. copy gives each run a fresh block with started false.
 */
package app.core;

/** Runs the wellbeing-survey tip action. */
public final class WellbeingSurveyActionBlock extends ScopeBlock {
    public final WellbeingSurveyManager manager;
    private boolean started;

    public WellbeingSurveyActionBlock(WellbeingSurveyManager manager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new WellbeingSurveyActionBlock(manager, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // The survey flow runs to its end once; a resumed block has nothing left to do.
        if (!started) {
            started = true;
            // The block passes itself as the continuation. If the flow suspends, it later resumes
            // this block, which then goes straight to the Unit result.
            Object flow = manager.runSurveyFlow(this);
            // The suspension marker is returned as is, telling the caller the flow has not
            // finished.
            if (flow == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return flow;
            }
        }
        return UnitResult.INSTANCE;
    }
}
