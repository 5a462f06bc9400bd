/*
 * A two-state coroutine body: label 0 starts the action, and label 1 is where a resumed call lands
 * after the action suspended. Either way the task ends with Unit, so the action's own return value
 * is dropped.
 */
package app.core;

/** Coroutine body that runs an {@link ActivityAction} on its activity. */
public final class ActivityTask extends SuspendLambda implements TwoArgFunction {
    private final ActivityAction action;
    private final BaseLauncherActivity activity;

    public ActivityTask(ActivityAction action, BaseLauncherActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new ActivityTask(action, activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Unlike create, invoke builds the copy directly and ignores the scope.
        return new ActivityTask(action, activity, (kotlin.coroutines.Continuation) continuation).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultChecker.checkResult(result);
                // The label is set before the action is called, so a resume after suspension
                // enters case 1 instead of running the action again.
                label = 1;
                Object r = action.run(activity, this);
                if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r;
                }
                break;
            case 1:
                ResultChecker.checkResult(result);
                break;
            default:
                // Any other label means the state machine was resumed out of order.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitResult.INSTANCE;
    }
}
