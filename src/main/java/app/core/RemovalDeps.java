/*
 * Bundles the scheduler, launcher-apps host, database and registry of a removal task, all fixed at
 * construction, so a task is handed them as one value.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/** What a package change task of this kind runs with. */
public final class RemovalDeps {
    public final Context2 scheduler;
    public final LauncherAppsWrapper host;
    public final Database database;
    public final Object registry;

    public RemovalDeps(Context2 scheduler, LauncherAppsWrapper host, Database database, Object registry) {
        this.scheduler = scheduler;
        this.host = host;
        this.database = database;
        this.registry = registry;
    }
}
