/*
 * Coroutine body that asks the app repository for the entry matching the holder's own package and
 * user. The holder supplies the app context, the user handle and the repository. invoke binds a
 * fresh instance to the continuation and runs invokeSuspend directly.
 */
package app.core;

public final class ReadPackageLabelSuspend extends SuspendLambda implements SuspendFunction2 {
    public final ResultHolder2 context;

    public ReadPackageLabelSuspend(ResultHolder2 epoxyControllerCallback0, Continuation continuation) {
        super(2, continuation);
        this.context = epoxyControllerCallback0;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ReadPackageLabelSuspend(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadPackageLabelSuspend) create((Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        ResultHolder2 epoxyControllerCallback0 = this.context;
        // The query pairs the running app's package name with the user handle's id, which scopes
        // the lookup to that user.
        return epoxyControllerCallback0.appRepository.getAppEntry(new ProfileQuery(epoxyControllerCallback0.appContext.getPackageName(), epoxyControllerCallback0.userHandle.id));
    }
}
