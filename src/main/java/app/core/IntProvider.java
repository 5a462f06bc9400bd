/*
 * Factory for the dependency container that builds one storage object per kind, each from the
 * Context it resolves out of the given scope.
 */
package app.core;

import android.content.Context;
import android.preference.PreferenceManager;

import dralalio.launcher.savesystem.DatabaseMigrations;
import dralalio.launcher.savesystem.Database_Impl;

/**
 * Definitions of the dependency container for the app's storage: the database and the default
 * shared preferences. {@link #kind} picks which one {@link #create} builds from the scope's
 * application context.
 */
public final class IntProvider implements Factory {

    public final int kind;

    public IntProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        // Kind 27 builds the database with its migration steps, 28 an ErrorPolicy and 29 the
        // default shared preferences. Every branch resolves Context by type with no qualifier or
        // parameters, and any other kind throws.
        switch (kind) {
            case 27:
                return new Database_Impl((Context) scope.resolve(TypeKeys.of(Context.class), null, null), DatabaseMigrations.steps());
            case 28:
                return new ErrorPolicy((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 29:
                return PreferenceManager.getDefaultSharedPreferences((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            default:
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
