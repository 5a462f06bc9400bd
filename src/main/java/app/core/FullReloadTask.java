/*
 * Keeps the keys and database it is given, and its constructor launches a ReloadTask for host on
 * the scheduler, so building the object starts the reload.
 */
package app.core;

import dralalio.launcher.savesystem.Database;
import java.util.Set;

/** Started on construction: a full reload of the app list on the scheduler. */
public final class FullReloadTask {
    public final Set keys;
    public final Database database;

    public FullReloadTask(Set keys, Context2 scheduler, LauncherAppsWrapper host, Database database) {
        this.keys = keys;
        this.database = database;
        CoroutineBuilders.launch(scheduler, null, new ReloadTask(host, null), 3);
    }
}
