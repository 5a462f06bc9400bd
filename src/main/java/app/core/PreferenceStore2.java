/*
 * Runs settings migrations at startup for a stored settings version below 1311. The constructor
 * pulls preferences, context and a coroutine scope from the global Koin container and launches
 * MigrationBlock on that scope. migrateSettings gathers its dependencies from AppDependencies into
 * a PrefsHolder and runs it, while doMigration gates each step on the stored version. Both
 * suspendable methods return the coroutine suspension marker unchanged so the caller can resume
 * later, and otherwise return the unit value.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class PreferenceStore2 implements KoinComponent
{
    public static final CompanionObject Companion = new CompanionObject();
    /** The app version whose settings are stored; older ones are migrated on start. */
    public static final String VERSION_KEY = "dralalio.launcher.key.SETTINGS_VERSION";

    public final int version;
    public final SharedPreferences preferences;
    public final Context context;

    public PreferenceStore2(int version) {
        this.version = version;

        Koin koin = GlobalContext.INSTANCE.get();

        preferences = (SharedPreferences) koin.get(ReflectionHolder.typeKey(SharedPreferences.class), null, null);

        context = (Context) koin.get(ReflectionHolder.typeKey(Context.class), null, null);


        // The check comes after the Koin lookups but before launch, so an out-of-range version
        // throws without starting any migration.
        if (version >= 1311) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) koin.get(ReflectionHolder.typeKey(kotlinx.coroutines.CoroutineScope.class), null, null);

        int defaultMask = 3;

        CoroutineBuilders.launch(scope, null, new MigrationBlock(this, null), defaultMask);
    }

    public final Object doMigration(int targetVersion, ObjectFunction block, DeferredValue scope) {
        Object obj = UnitResult.VALUE;

        // Runs the block only when the stored version is below targetVersion and targetVersion - 1
        // is below 1311: version 1200 with target 1250 runs it, while target 1312, or a stored
        // version of 1250, skips it.
        if (targetVersion - 1 < 1311 && version <= (targetVersion - 1)) {
            obj = block.apply(scope);

            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }

        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }

        return UnitResult.VALUE;
    }

    public final Object migrateSettings(ShortcutFlag versionHolder, SuspendLambda continuation) {
        Koin koin = GlobalContext.INSTANCE.get();

        AppDependencies deps = (AppDependencies) koin.get(ReflectionHolder.typeKey(AppDependencies.class), null, null);

        Validator validator = deps.validator;

        PackageManager packageManager = deps.packageManager;

        kotlinx.coroutines.CoroutineScope appContext = deps.appContext;
        SharedPreferences prefs = deps.preferences;

        Database db = deps.database;
        Defaults2 defaults = deps.defaults;

        Updater updater = deps.updater;
        ErrorPolicy errorPolicy = deps.errorPolicy;

        Marker2 repository = deps.marker;
        ModelType24 modelType = deps.modelType;


        PrefsHolder holder = new PrefsHolder(false, versionHolder, appContext, prefs, db, defaults, updater, errorPolicy, repository, modelType, validator, packageManager);

        // PrefsHolder is built with false as its first argument; a suspension result is passed
        // straight back so the coroutine resumes here later.
        Object obj = holder.run(continuation);

        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }

        return UnitResult.VALUE;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
