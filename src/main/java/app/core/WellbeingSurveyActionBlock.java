package app.core;

/** Runs the wellbeing-survey tip action. */
public final class WellbeingSurveyActionBlock extends ScopeBlock {
    public final WellbeingSurveyManager manager;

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

        return UnitResult.INSTANCE;
    }
}
