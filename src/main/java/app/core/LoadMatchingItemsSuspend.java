/*
 * Coroutine body that reads the current list of owner states from the repository store and
 * compares it with a target list. It returns null only when both lists have the same size and
 * every pair matches by isSameAs. Otherwise it returns the read list paired with one
 * OwnerStateItem per state. invoke binds a fresh instance to the continuation and runs
 * invokeSuspend at once.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadMatchingItemsSuspend extends SuspendLambda implements SuspendFunction2 {
    public final ResultHolder repository;
    public final List targets;

    public LoadMatchingItemsSuspend(ResultHolder homeRepository, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = homeRepository;
        this.targets = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadMatchingItemsSuspend(this.repository, this.targets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadMatchingItemsSuspend) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before any store read.
        ResultChecker.throwOnFailure(obj);
        Object value = this.repository.store.getState().value;
        // A size mismatch skips the comparison and always rebuilds; for example, 3 states against
        // 2 targets.
        if (((List) value).size() == this.targets.size()) {
            Iterator iterator = ((Iterable) value).iterator();
            List list = this.targets;
            int i2 = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    // every item matches its target, so there is nothing new to return
                    return null;
                }
                Object next = iterator.next();
                int i3 = i2 + 1;
                // The index goes negative only if the int counter overflows, and the library
                // helper throws in that case.
                if (i2 < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (!((SuspendOwnerState) next).isSameAs((SuspendOwnerState) list.get(i2))) {
                    // The first mismatch rebuilds the whole item list, not only the differing
                    // entries.
                    break;
                }
                i2 = i3;
            }
        }
        Iterable iterable = (Iterable) value;
        // Capacity is the collection size, or 10 when the iterable does not report a size.
        ArrayList items = new ArrayList<>(IterableSizes.collectionSizeOrDefault(iterable, 10));
        for (SuspendOwnerState state : (Iterable<SuspendOwnerState>) iterable) {
            items.add(new OwnerStateItem(state));
        }
        return new PointPair(value, items);
    }
}
