/*
 * A two-argument suspend lambda whose create and invoke both go through copy, so each launch runs
 * a new instance with its own label and completion. invoke starts that copy at once with Unit as
 * the resume value. Subclasses supply copy and invokeSuspend.
 */
package app.core;

/** Base of the one-shot blocks launched in a scope: create copies the block for a fresh run. */
public abstract class ScopeBlock extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ScopeBlock(kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    public abstract ScopeBlock copy(kotlin.coroutines.Continuation completion);

    @Override
    public final kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return copy(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return copy((kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
