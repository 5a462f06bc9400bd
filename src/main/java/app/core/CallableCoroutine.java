/*
 * Wraps a Callable as a two-argument suspend lambda so it can run as a coroutine body that returns
 * whatever the Callable returns.
 */
package app.core;

import java.util.concurrent.Callable;

public final class CallableCoroutine extends SuspendLambda implements Function2 {
    public final Callable callable;

    public CallableCoroutine(Callable callable, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callable = callable;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        return new CallableCoroutine(this.callable, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // The incoming result passes through ResultChecker before the callable runs; anything
            // thrown there or by call is rethrown unchanged, including checked exceptions.
            ResultChecker.checkResult(result);
            return this.callable.call();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) scope;
        // Each invoke builds a fresh instance bound to the given continuation and runs it at once
        // with Unit as the starting result; the scope argument is only cast, never used.
        return ((CallableCoroutine) create((kotlin.coroutines.Continuation) continuation, taskScope)).invokeSuspend(UnitResult.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
