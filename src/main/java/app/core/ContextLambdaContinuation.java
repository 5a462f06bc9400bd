/*
 * Adds a coroutine context to the plain lambda frame: completion, receiver and block go to the
 * superclass, and only the context is kept here.
 */
package app.core;

// Coroutine of a receiver block started in a given context.
public class ContextLambdaContinuation extends PlainLambdaContinuation {
    public final kotlin.coroutines.CoroutineContext context;

    public ContextLambdaContinuation(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context, SuspendBlock block, Object receiver) {
        super(completion, receiver, block);
        this.context = context;
    }
}
