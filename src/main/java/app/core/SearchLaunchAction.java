/*
 * Two-argument suspend lambda tied to one screen presenter; create and invoke make a fresh copy
 * for each call.
 */
package app.core;

/**
 * The coroutine the built-in action 32 starts on its launch target. What it does is not known
 * from the first commit, so it is not joined yet: running it fails plainly.
 */
public final class SearchLaunchAction extends SuspendLambda implements TwoArgFunction {
    public final ScreenPresenter launch;

    public SearchLaunchAction(ScreenPresenter launch, kotlin.coroutines.Continuation completion) {
        // The 2 passed up is the lambda's arity, matching invoke's scope and continuation.
        super(2, completion);
        this.launch = launch;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new SearchLaunchAction(launch, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call runs a new instance bound to the given continuation, starting it with a unit
        // result.
        return ((SearchLaunchAction) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("built-in action 32 is not joined yet");
    }
}
