/*
 * Adapts a Java Callable to a two-argument suspend block so that it can run inside a coroutine.
 * The block returns whatever the callable returns and never suspends.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import java.util.concurrent.Callable;

// Suspend block that returns the callable's result.
public final class CallableBody extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Callable callable;

    public CallableBody(Callable callable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.callable = callable;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new CallableBody(callable, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke makes a fresh instance on the given completion and runs it at once.
        return ((CallableBody) create((kotlin.coroutines.Continuation<Object>) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result handed in is rethrown before the callable runs.
        ResultChecker.throwOnFailure(result);
        try {
            return callable.call();
        } catch (Exception e) {
            // Every exception, checked or not, leaves wrapped. For example, an IOException comes
            // out as a RuntimeException whose cause is that IOException.
            throw new RuntimeException(e);
        }
    }
}
