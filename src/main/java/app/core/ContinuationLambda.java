/*
 * Wraps a shortcut launch as a two-argument suspending lambda. invoke builds a fresh copy bound to
 * the given continuation and runs it at once. create copies the owner and item into that new
 * instance. invokeSuspend rethrows a failed incoming result, then calls AppHolder.launchShortcut
 * with the owner and item.
 */
package app.core;

public final class ContinuationLambda extends SuspendLambda implements TwoArgFunction {
    public final AppComponent2 owner;
    public final AbstractIconItem body;

    public ContinuationLambda(AppComponent2 appComponent2, AbstractIconItem body, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = appComponent2;
        this.body = body;
    }

    @Override
    public final kotlin.coroutines.Continuation create(
            kotlin.coroutines.Continuation completion, Object obj) {
        kotlin.coroutines.Continuation create;
        AppComponent2 function = owner;
        AbstractIconItem shortcutItem = body;
        create = new ContinuationLambda(function,
                shortcutItem,
                (kotlin.coroutines.Continuation) completion);
        return create;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwIfFailure(obj);
        // body must really be a ShortcutItem; any other AbstractIconItem fails this cast with
        // ClassCastException.
        ShortcutItem item = (ShortcutItem) body;
        Object launch = AppHolder.launchShortcut(owner,
                item,
                4);
        return launch;
    }

    @Override
    public Object invoke(Object o1, Object obj) {
        // The scope argument is cast but not otherwise used; only the continuation reaches create.
        kotlinx.coroutines.CoroutineScope completion = (kotlinx.coroutines.CoroutineScope) o1;
        kotlin.coroutines.Continuation create =
                create((kotlin.coroutines.Continuation) obj, completion);
        final Object response = ((ContinuationLambda) create)
                .invokeSuspend(UnitResult.INSTANCE);
        return response;
    }
}
