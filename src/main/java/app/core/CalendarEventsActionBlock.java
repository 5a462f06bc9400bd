/*
 * A resumable coroutine block. The first run moves label to 1 and asks the permission requester,
 * found through Koin's global context, for read access to the calendar. If the request suspends,
 * the block returns the suspension marker and is resumed later with the outcome.
 */
package app.core;

import org.koin.core.context.GlobalContext;

/** Runs the calendar-events tip action: asks for the calendar permission, whose answer reaches the controller. */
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
        // A failed outcome of the request is rethrown here when the block resumes.
        ResultChecker.throwOnFailure(result);
        if (label == 0) {
            // label is set before the request, so a resumed call skips straight to completion
            // instead of asking again.
            label = 1;
            // Koin must be started with a PermissionRequester defined, or this lookup fails.
            PermissionRequester requester = GlobalContext.INSTANCE.get().get(TypeKeys.of(PermissionRequester.class), null, null);
            Object asked = requester.requestPermission("android.permission.READ_CALENDAR", this);
            if (asked == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return asked;
            }
        }
        // Reached at once when the request completes without suspending, and also on the resumed
        // call.
        return UnitResult.INSTANCE;
    }
}
