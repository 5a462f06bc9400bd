/*
 * Coroutine body that fills the clock state's typeface. invoke makes a fresh instance for the
 * given continuation and runs it once. The run loads the font from the state's font manager and
 * stores it.
 */
package app.core;

import kotlin.jvm.functions.Function2;

// Loads the clock font into the clock state.
public final class ClockLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ClockState state;

    public ClockLoader(ClockState state, kotlin.coroutines.Continuation completion) {
        // Arity 2: the body takes a receiver and a continuation.
        super(2, completion);
        this.state = state;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new ClockLoader(state, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ClockLoader) create((kotlin.coroutines.Continuation<Object>) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resume result before any load starts.
        ResultChecker.throwOnFailure(result);
        // Written to a volatile field, so other threads see the new typeface; the load has no
        // suspension point.
        state.typeface = state.fontManager.loadClockFont();
        return kotlin.Unit.INSTANCE;
    }
}
