package app.core;

import dralalio.launcher.savesystem.Database;
import java.util.Set;

/** Started on construction: reloads the app list on the scheduler after packages changed (mode 0 removal, 1 settings). */
public final class PackageChangeTask {
    public final Set keys;
    public final Database database;
    public final Object registry;
    public final int mode;

    public PackageChangeTask(Set keys, Context2 scheduler, LauncherAppsWrapper host, Database database, Object registry, int mode) {
        this.keys = keys;
        this.database = database;
        this.registry = registry;
        this.mode = mode;
        CoroutineBuilders.launch(scheduler, null, new ReloadTask(host, null), 3);
    }
}
