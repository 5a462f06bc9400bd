/*
 * Holds five references passed to the constructor in final fields, including the save-system
 * Database, each stored exactly as given with no checks or copying.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

public final class SaveSystemContext {
    public final Validator configStore;
    public final Database database;
    public final Marker2 fileStore;
    public final AppsProvider scheduler;
    public final ModelType24 listener;
    public SaveSystemContext(Validator configStore, Database database, Marker2 fileStore, AppsProvider scheduler, ModelType24 listener) {
        this.configStore = configStore;
        this.database = database;
        this.fileStore = fileStore;
        this.scheduler = scheduler;
        this.listener = listener;
    }
}
