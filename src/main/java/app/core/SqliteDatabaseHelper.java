/*
 * Adapts the framework open helper to the app's database interface. The constructor works out the
 * file path and builds an anonymous SQLiteOpenHelper whose lifecycle callbacks go to the
 * DatabaseCallback. Every connection handed out, whether to callbacks or to callers, goes through
 * wrap, which keeps one SqlDatabase for the current framework connection. When allowed, a failed
 * open deletes the database file and tries once more.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * {@link DatabaseHelper} over the framework's SQLiteOpenHelper: each framework callback is
 * passed on to the {@link DatabaseCallback} with the connection wrapped once.
 */
public final class SqliteDatabaseHelper implements DatabaseHelper {
    public final Context context;
    public final String name;
    public final DatabaseCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    public final SQLiteOpenHelper delegate;
    /**
     * Last wrapper made; guarded by wrap's lock and replaced when the framework connection object
     * changes.
     */
    public SqlDatabase wrapped;

    /**
     * With useNoBackupDirectory the file lives in the no-backup directory; with
     * allowDataLossOnRecovery a file that can't be opened is deleted and made anew.
     */
    public SqliteDatabaseHelper(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        String path = name;
        // A null name gives the framework an in-memory database, so no directory is added.
        if (useNoBackupDirectory && name != null) {
            path = new File(context.getNoBackupFilesDir(), name).getAbsolutePath();
        }
        // The schema version comes from the callback; the framework compares it with the file's
        // version to choose onCreate, onUpgrade or onDowngrade.
        this.delegate = new SQLiteOpenHelper(context, path, null, callback.version) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // Configuration runs first on the same connection, so the wrapper made here is
                // reused by the create, upgrade and open calls that follow.
                SqliteDatabaseHelper.this.callback.onConfigure(wrap(db));
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                SqliteDatabaseHelper.this.callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                SqliteDatabaseHelper.this.callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                SqliteDatabaseHelper.this.callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                SqliteDatabaseHelper.this.callback.onOpen(wrap(db));
            }
        };
    }

    /** One wrapper per framework connection, made again only when the connection changes. */
    public final synchronized SqlDatabase wrap(SQLiteDatabase db) {
        SqlDatabase current = this.wrapped;
        // Compared by identity: a reopened database is a new object, so a new wrapper replaces the
        // old one.
        if (current == null || current.delegate != db) {
            current = new SqlDatabase(db);
            this.wrapped = current;
        }
        return current;
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final SqlDatabase getWritableDatabase() {
        // wrap usually returns the same instance the callbacks already received during this open.
        return wrap(open(true));
    }

    @Override
    public final SqlDatabase getReadableDatabase() {
        return wrap(open(false));
    }

    private SQLiteDatabase open(boolean writable) {
        try {
            return writable ? this.delegate.getWritableDatabase() : this.delegate.getReadableDatabase();
        } catch (SQLiteException e) {
            String path = this.delegate.getDatabaseName();
            // Without recovery, or for an in-memory database, the original failure is rethrown.
            if (!this.allowDataLossOnRecovery || path == null) {
                throw e;
            }
            // getDatabaseName gives the path passed to the framework: a bare name resolves in the
            // app's database folder, and an absolute no-backup path is used as it is.
            File file = this.context.getDatabasePath(path);
            if (new File(path).isAbsolute()) {
                file = new File(path);
            }
            // deleteDatabase also removes the journal and other side files, so the retry starts
            // from an empty database.
            SQLiteDatabase.deleteDatabase(file);
            // A second failure here isn't caught and goes to the caller.
            return writable ? this.delegate.getWritableDatabase() : this.delegate.getReadableDatabase();
        }
    }

    @Override
    public final void close() {
        // wrapped still points at the closed connection until the next open replaces it.
        this.delegate.close();
    }
}
