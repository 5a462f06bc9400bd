/*
 * Suspend lambda written out by hand. invoke makes a fresh copy holding the collector and runs it.
 * On the first run, invokeSuspend emits ContextHolder.INSTANCE, setting label 1 beforehand so that
 * a suspended emit resumes straight to the end.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

/** Flow block of the empty-query source: emits its current (empty) result list once. */
public final class PreferenceCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ContextStorageFactory source;
    public Object collector;

    public PreferenceCoroutine(ContextStorageFactory source, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        PreferenceCoroutine block = new PreferenceCoroutine(source, completion);
        // The collector is kept on the copy rather than on this instance, so each invocation emits
        // to its own collector.
        block.collector = value;
        return block;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((PreferenceCoroutine) create((kotlin.coroutines.Continuation) completion, value)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any emit.
        ResultChecker.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object value = ((FlowCollector) collector).emit(ContextHolder.INSTANCE, this);
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return value;
        }
        return UnitResult.INSTANCE;
    }
}
