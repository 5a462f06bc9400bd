/*
 * Subclasses supply onCreate and onUpgrade; the configure and open hooks do nothing by default,
 * and a downgrade always throws.
 */
package app.core;

/**
 * What a database helper runs while opening its file: the schema version it expects, creating
 * a new file and moving an older one forward.
 */
public abstract class DatabaseCallback {
    /**
     * The schema version this callback was built for, fixed at construction.
     */
    public final int version;

    public DatabaseCallback(int version) {
        this.version = version;
    }

    public void onConfigure(SqlDatabase db) {
    }

    public abstract void onCreate(SqlDatabase db);

    public abstract void onUpgrade(SqlDatabase db, int oldVersion, int newVersion);

    /** No step leads back to an older schema, so a file from a newer build can't be opened. */
    public void onDowngrade(SqlDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    /**
     * Empty by default, so subclasses override it only when they need work at open time.
     */
    public void onOpen(SqlDatabase db) {
    }
}
