/*
 * Hand-built coroutine that calls the monitor's showPromptIfNeeded once and finishes with Unit.
 * invoke makes a fresh copy bound to the caller's continuation and starts it. invokeSuspend then
 * branches on label: 0 for the first run, 1 after a resume from suspension.
 */
package app.core;

/**
 * Runs the audio monitor's check that shows the connect prompt when it is needed.
 */
public final class MonitorTask extends SuspendLambda implements TwoArgFunction {
    public final BluetoothAudioMonitor monitor;
    public final boolean enabled;

    public MonitorTask(BluetoothAudioMonitor monitor, boolean enabled, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.monitor = monitor;
        this.enabled = enabled;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // Each start gets its own instance, so label always begins at 0, while monitor and enabled
        // carry over unchanged.
        return new MonitorTask(monitor, enabled, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((MonitorTask) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultChecker.throwOnFailure(result);
            label = 1;
            // label moves to 1 before the call, so if the call suspends, the later resume lands in
            // the branch that only checks the result.
            if (monitor.showPromptIfNeeded(enabled, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else if (label == 1) {
            ResultChecker.throwOnFailure(result);
        } else {
            // Any other label means the state machine was resumed without having been started.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitResult.INSTANCE;
    }
}
