/*
 * Base for suspend lambdas with one receiver, built on the app's SuspendLambda with the arity
 * passed through. transform only forwards to the Function2 invoke each subclass supplies, so it
 * behaves exactly like invoking the block directly.
 */
package app.core;

/**
 * A suspend lambda of one argument, compiled as a function of two: the argument (usually the
 * coroutine scope) and the continuation. Coroutine builders start it like a Kotlin lambda.
 */
public abstract class SuspendBlock extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public SuspendBlock(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** Runs the block with the receiver under the given continuation. */
    public Object transform(Object receiver, kotlin.coroutines.Continuation continuation) {
        return invoke(receiver, continuation);
    }
}
