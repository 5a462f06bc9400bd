/*
 * Two-argument suspend lambda bound to a Repository: invoke builds a fresh copy for the given
 * continuation and runs its body once, which checks the incoming result, reads the current
 * ItemNode and finishes with UnitResult.
 */
package app.core;

import java.util.Objects;

public final class RepositoryCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Repository repository;

    public RepositoryCoroutine(final Repository repository, final kotlin.coroutines.Continuation continuation2) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation2);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final kotlin.coroutines.Continuation continuation, final Object value) {
        // The value argument is ignored; only the repository carries over to the copy.
        return new RepositoryCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p0;
        final RepositoryCoroutine coroutine = (RepositoryCoroutine) this.create((kotlin.coroutines.Continuation) p1, scope);
        final UnitResult unit = UnitResult.INSTANCE;
        // The body's return value is discarded; callers always get UnitResult.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultChecker.checkResult(o);
        final int level = ItemNode.get().minimumLevel;
        final ItemNode itemNode = ItemNode.get();
        final Repository repository = this.repository;
        Objects.toString(repository);
        itemNode.getClass();
        return UnitResult.INSTANCE;
    }
}
