/*
 * Bundles the nine references a SetupTask needs into one immutable holder. Each reference is set
 * once in the constructor and exposed as a final field. Nothing is checked or copied, so a null
 * passed in stays null, and the holder shares each object with its creator.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

// The services a SetupTask is started with.
public final class Dependencies {
    public final ModelType24 modelType;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Object host;
    public final Database database;
    public final AppsProvider provider;
    public final CallbackRegistry registry;
    public final Validator validator;
    public final PackageManager packageManager;
    public final SharedPreferences prefs;

    /**
     * The argument order follows the field order. host is untyped, so readers must cast it
     * themselves.
     */
    public Dependencies(ModelType24 modelType, kotlinx.coroutines.CoroutineScope scope, Object host, Database database,
            AppsProvider provider, CallbackRegistry registry, Validator validator, PackageManager packageManager,
            SharedPreferences prefs) {
        this.modelType = modelType;
        this.scope = scope;
        this.host = host;
        this.database = database;
        this.provider = provider;
        this.registry = registry;
        this.validator = validator;
        this.packageManager = packageManager;
        this.prefs = prefs;
    }
}
