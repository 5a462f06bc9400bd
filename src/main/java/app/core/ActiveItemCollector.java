/*
 * Coroutine step that reads every item from the host's source and returns a new list of those
 * whose isActive() is true, in source order. create binds a fresh instance to the same host and a
 * new continuation; invoke calls create, then runs invokeSuspend with the unit value, which
 * finishes in one pass without suspending.
 */
package app.core;

import java.util.ArrayList;

public final class ActiveItemCollector extends SuspendBlock implements ChainFunction {
    public final EmailApiImpl host;

    public ActiveItemCollector(EmailApiImpl emailApiImpl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = emailApiImpl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        return new ActiveItemCollector(this.host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ActiveItemCollector)
                create((kotlin.coroutines.Continuation) value2, (kotlinx.coroutines.CoroutineScope) value)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        Iterable iterable = (Iterable) this.host.source.getItems();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            // Every element is cast to ActiveItem, so a source holding any other type throws
            // ClassCastException here.
            if (((ActiveItem) obj2).isActive()) {
                arrayList.add(obj2);
            }
        }
        return arrayList;
    }
}
