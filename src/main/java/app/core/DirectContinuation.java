/*
 * A coroutine step with no state of its own. It checks the result it is resumed with and returns
 * that result unchanged.
 */
package app.core;

// Continuation handed to a suspend block started without a context: it passes the result through.
public class DirectContinuation extends SuspendLambda {
    public DirectContinuation(kotlin.coroutines.Continuation completion) {
        super(1, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result stops here; a successful one passes straight through.
        ResultChecker.throwOnFailure(result);
        return result;
    }
}
