/*
 * Bundles the coroutine scope, preferences, database, package manager and the other collaborators
 * into one immutable holder that is filled in a single constructor call. Two fields are aliases
 * rather than extra arguments: updater is the same object as callbacks, and errorPolicy is the
 * apps provider viewed as an ErrorPolicy. launch hands the ten original collaborators to a new
 * PrefsHolder.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class AppDependencies {
    public final kotlinx.coroutines.CoroutineScope appContext;
    public final SharedPreferences preferences;
    public final Database database;
    public final Defaults2 defaults;
    public final CallbackRegistry callbacks;
    public final AppsProvider appsProvider;
    public final Marker2 marker;
    public final ModelType24 modelType;
    public final Validator validator;
    public final PackageManager packageManager;
    /** The callbacks and the user profiles under the names the settings migration reads. */
    public final Updater updater;
    public final ErrorPolicy errorPolicy;

    public AppDependencies(kotlinx.coroutines.CoroutineScope appContext,
                           SharedPreferences preferences,
                           Database database,
                           Defaults2 defaults,
                           CallbackRegistry callbacks,
                           AppsProvider appsProvider,
                           Marker2 marker,
                           ModelType24 modelType,
                           Validator validator,
                           PackageManager packageManager) {
        this.appContext = appContext;
        this.preferences = preferences;
        this.database = database;
        this.defaults = defaults;
        this.callbacks = callbacks;
        this.appsProvider = appsProvider;
        this.marker = marker;
        this.modelType = modelType;
        this.validator = validator;
        this.packageManager = packageManager;
        // This assignment compiles only because a CallbackRegistry is an Updater, so both fields
        // refer to one object and state changed through either is seen through both.
        this.updater = callbacks;
        // The cast throws ClassCastException during construction when the given provider does not
        // also implement ErrorPolicy.
        this.errorPolicy = (ErrorPolicy) appsProvider;
    }

    /**
     * The PrefsHolder is neither stored nor returned, so any effect comes from its constructor. It
     * receives true, the flag and the ten constructor arguments, but not updater or errorPolicy.
     */
    public final void launch(ShortcutFlag flag) {
        new PrefsHolder(true, flag, appContext, preferences, database, defaults,
                callbacks, appsProvider, marker, modelType, validator, packageManager);
    }
}
