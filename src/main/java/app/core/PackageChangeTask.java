/*
 * Starts a coroutine as soon as it is built. The coroutine runs on the given scheduler and,
 * depending on mode, asks the registry, cast to AppListSync, to remove or to dispatch the given
 * keys. The constructor returns before that work runs, and the stored fields only keep the inputs.
 */
package app.core;

import dralalio.launcher.savesystem.Database;
import java.util.Set;

/** Started on construction: on the scheduler, the app list drops the packages' rows (mode 1, removed) or syncs them (mode 0). */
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
        // The lambda captures the constructor arguments, so later changes to the fields do not
        // affect the work.
        CoroutineBuilders.launch(scheduler, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, c) -> {
            // Only mode 1 removes; every other value, not just 0, dispatches. The cast to
            // AppListSync fails inside the coroutine, not in the constructor.
            if (mode == 1) {
                ((AppListSync) registry).remove(keys);
            } else {
                ((AppListSync) registry).dispatch(keys);
            }
            return kotlin.Unit.INSTANCE;
        }, 3);
    }
}
