package app.core;

/** Runs the calendar-events tip action. */
public final class CalendarEventsActionBlock extends ScopeBlock {
    public final CalendarEventsController controller;

    public CalendarEventsActionBlock(CalendarEventsController controller, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new CalendarEventsActionBlock(controller, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);

        return UnitResult.INSTANCE;
    }
}
