/*
 * Wraps a repository lookup as a two-argument suspend lambda. invoke uses create to build a fresh
 * copy bound to the given continuation, then runs invokeSuspend on it. invokeSuspend rethrows any
 * failure carried in the incoming result, then asks the scope's repository, cast to
 * ItemRepository, to resolve the stored shortcut item.
 */
package app.core;

public final class SuspendCallLambda extends SuspendLambda implements BinaryFunction {
    public final AppComponent2 scope;
    public final DatabaseShortcutItem source;

    public SuspendCallLambda(AppComponent2 scope, DatabaseShortcutItem source, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        SuspendCallLambda lambda = new SuspendCallLambda(scope, source, completion);
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        Marker2 host = scope.repository;
        DatabaseShortcutItem shortcut = source;
        // The cast assumes the repository is an ItemRepository; if it holds another type, a
        // ClassCastException is thrown.
        return ((ItemRepository) host).resolveItem(shortcut);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Context2 context = (Context2) scope;

        // The context is handed to create but is not stored in the new copy, which reuses this
        // instance's scope and source.
        SuspendCallLambda call = ((SuspendCallLambda) create((kotlin.coroutines.Continuation) completion, context));

        return call.invokeSuspend(UnitResult.INSTANCE);
    }
}
