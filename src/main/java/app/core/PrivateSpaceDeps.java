/*
 * Immutable bundle of three collaborators: the constructor stores them as given, without null
 * checks, and nothing can replace them later.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/** What a private-space full reload runs with. */
public final class PrivateSpaceDeps {
    public final Context2 scheduler;
    public final LauncherAppsWrapper host;
    public final Database database;

    public PrivateSpaceDeps(Context2 scheduler, LauncherAppsWrapper host, Database database) {
        this.scheduler = scheduler;
        this.host = host;
        this.database = database;
    }
}
