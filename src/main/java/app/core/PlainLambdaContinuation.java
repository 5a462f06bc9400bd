/*
 * label tracks the step: 0 runs the block, 1 takes the result it is resumed with, and any later
 * resume fails.
 */
package app.core;

// Coroutine of a receiver block: the first resume runs the block, the second passes its result on.
public class PlainLambdaContinuation extends SuspendLambda {
    private final Object receiver;
    private final SuspendBlock block;

    public PlainLambdaContinuation(kotlin.coroutines.Continuation completion, Object receiver, SuspendBlock block) {
        super(1, completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            ResultChecker.throwOnFailure(result);
            // this is passed as the continuation, so a later resume comes back with label 1 and
            // passes the block's result on.
            return block.transform(receiver, this);
        }
        if (label != 1) throw new IllegalStateException("This coroutine had already completed");
        label = 2;
        ResultChecker.throwOnFailure(result);
        return result;
    }
}
