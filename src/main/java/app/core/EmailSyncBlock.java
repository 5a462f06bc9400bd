/*
 * A two-argument suspending lambda that captures an EmailApiImpl and a list of addresses; when
 * run, it completes at once with Unit.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;

/** Sends the entered e-mail addresses to the account backend; there is no backend, so nothing is sent. */
public final class EmailSyncBlock extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EmailApiImpl api;
    public final List emails;

    public EmailSyncBlock(EmailApiImpl api, List emails, Continuation completion) {
        // Arity 2 matches the scope-and-continuation shape that invoke is called with.
        super(2, completion);
        this.api = api;
        this.emails = emails;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each run gets a fresh copy with the same captures, bound to the new completion, so one
        // instance is never resumed twice.
        return new EmailSyncBlock(api, emails, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure; otherwise the body ends immediately.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((EmailSyncBlock) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
