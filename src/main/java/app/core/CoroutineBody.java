/*
 * Bridges a Callable into a coroutine: invoke copies this lambda with the caller's completion and
 * runs its body, which calls the callable and hands the outcome to the task.
 */
package app.core;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.Callable;

// Suspend block that runs the callable and resumes the waiting task with its result or failure.
public final class CoroutineBody extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Callable callable;
    private final CancellableTask task;

    public CoroutineBody(Callable callable, CancellableTask task, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.callable = callable;
        this.task = task;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        // Copies both captured values, so each run has its own frame bound to the new completion.
        return new CoroutineBody(callable, task, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CoroutineBody) create((kotlin.coroutines.Continuation<Object>) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before the callable runs.
        ResultChecker.throwOnFailure(result);
        try {
            task.resumeWith(callable.call());
        } catch (Throwable thrown) {
            // A thrown error is wrapped as a failure result, so the task resumes with the
            // exception instead of the error escaping this frame.
            task.resumeWith(ResultKt.createFailure(thrown));
        }
        return kotlin.Unit.INSTANCE;
    }
}
