/*
 * Coroutine body that reads the stored Gmail OAuth record from the repository's database and
 * returns it. A SQLException from that read is wrapped in a PrException with code 1. That
 * exception, and any other throwable, including a failure passed in on resume, leaves through
 * sneakyThrow unchanged. invoke builds a new instance for the given continuation and runs the body
 * immediately.
 */
package app.core;

import android.database.SQLException;

import dralalio.launcher.util.exception.PrException;

public final class DatabaseLoader extends SuspendLambda implements SuspendFunction2 {

    public final EmailApiImpl repository;

    public DatabaseLoader(EmailApiImpl repository, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new DatabaseLoader(this.repository, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            ResultChecker.throwOnFailure(result);
            try {
                return this.repository.database.getGmailOAuth();
            } catch (SQLException e) {
                // Database errors surface as the app's own exception type with code 1, and the
                // original SQLException is kept as the cause.
                throw new PrException(1, e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((DatabaseLoader) create((kotlin.coroutines.Continuation) continuation, coroutineScope))
                .invokeSuspend(UnitResult.INSTANCE);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this throws the original object with its real type; no
        // RuntimeException value is ever returned.
        throw (T) thrown;
    }
}
