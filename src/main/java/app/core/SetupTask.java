/*
 * Records the set of items a set-up run covers, together with the services it runs with. The
 * constructor packs the model type, coroutine scope, host, database, apps provider, callback
 * registry, validator, package manager and preferences into one Dependencies object.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Set;

import dralalio.launcher.savesystem.Database;

// Set-up run over a set of items with the given services; holds what it was started with.
public final class SetupTask {
    public final Set items;
    public final Dependencies dependencies;

    public SetupTask(Set items, ModelType24 modelType, kotlinx.coroutines.CoroutineScope scope, Object host,
            Database database, AppsProvider provider, CallbackRegistry registry, Validator validator,
            PackageManager packageManager, SharedPreferences prefs) {
        this.items = items;
        this.dependencies = new Dependencies(modelType, scope, host, database, provider, registry, validator,
                packageManager, prefs);
    }
}
