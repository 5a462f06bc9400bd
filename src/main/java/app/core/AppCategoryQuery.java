/*
 * Reads one categories value from the App table for a package name, as the body of a coroutine.
 * invokeSuspend runs the query synchronously on the database behind the repository's dao and
 * returns a boxed Long, or null after a SQLException. invoke builds a fresh copy through create
 * with the supplied continuation and runs its body at once. create copies both captured fields, so
 * each copy queries the same repository and package.
 */
package app.core;

import android.database.Cursor;
import android.database.SQLException;

public final class AppCategoryQuery extends SuspendLambda implements SuspendFunction2 {
    public final AppCategoryRepository $database;
    public final String $packageName;

    public AppCategoryQuery(AppCategoryRepository appCategoryQueryDao, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$database = appCategoryQueryDao;
        this.$packageName = str;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecker.throwOnFailure($result);
        AppCategoryRepository appCategoryQueryDao = this.$database;
        String string = this.$packageName;
        try {
            AppDao accountTypeDao_Impl = appCategoryQueryDao.dao;
            // Binds one argument and, when several rows share the package name, keeps only the row
            // with the lowest user value.
            SqlQuery firstSync = SqlQuery.acquire("\n        SELECT categories FROM App\n        WHERE package_name = (?)\n        ORDER BY user\n        LIMIT 1\n        ", 1);
            firstSync.bindString(string, 1);
            RoomStore __db = accountTypeDao_Impl.database;
            __db.assertNotSuspendingTransaction();
            Cursor query = __db.query(firstSync);
            long categories;
            try {
                // When no row matches the result is 0, so a missing package and a stored zero look
                // the same to the caller.
                categories = query.moveToFirst() ? query.getLong(0) : 0L;
            } finally {
                // Runs in finally, so the cursor is closed and the query released even if reading
                // the column throws.
                query.close();
                firstSync.release();
            }
            return new Long(categories);
        } catch (SQLException e) {
            // Only SQLException is caught here; it is logged and null is returned. Any other
            // exception propagates to the caller.
            CoroutineLauncher3.logError(e);
            return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) obj;
        return ((AppCategoryQuery) create((kotlin.coroutines.Continuation) obj2, coroutineScope2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new AppCategoryQuery(this.$database, this.$packageName, continuation);
    }
}
