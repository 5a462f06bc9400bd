/*
 * Plain holder of the five settings an open helper is made from; nothing is validated, so a null
 * name is passed on as given.
 */
package app.core;

import android.content.Context;

/**
 * What an open helper is built from: the context, the database file name (null for an in-memory
 * database), the schema callback, whether the file goes to the no-backup directory, and the
 * helper's flag passed through to it.
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final DatabaseCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean helperFlag;

    /**
     * The arguments are stored in order, with no copies or checks.
     */
    public DatabaseConfig(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory, boolean helperFlag) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.helperFlag = helperFlag;
    }
}
