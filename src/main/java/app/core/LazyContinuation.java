/*
 * invokeSuspend rethrows a failed result through ResultChecker.throwOnFailure and otherwise
 * returns it unchanged. The context is only kept as a field, and the arity 1 goes to
 * SuspendLambda.
 */
package app.core;

// Continuation handed to a suspend block started in a context: it passes the result through.
public class LazyContinuation extends SuspendLambda {
    public final kotlin.coroutines.CoroutineContext context;

    public LazyContinuation(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context) {
        super(1, completion);
        this.context = context;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        return result;
    }
}
