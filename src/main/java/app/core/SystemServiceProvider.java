/*
 * Supplies context-bound objects chosen by an integer kind, and builds SQLite helpers from a
 * database configuration. The helper passes true for two flags, and the error text ties these to
 * the no-backup directory.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashMap;

public final class SystemServiceProvider implements Supplier2, Transformer {
    public final int kind;
    public final Context context;

    public SystemServiceProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public DatabaseHelper transform(DatabaseConfig databaseConfig) {
        DatabaseCallback callback = (DatabaseCallback) databaseConfig.callback;
        String str = (String) databaseConfig.name;
        // An unnamed database is rejected here because the helper needs a name to place its file.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new SqliteDatabaseHelper(this.context, str, callback, true, true);
    }

    @Override
    public Object get() {
        // Kind 0 gives the application's AudioManager, 1 a ContextResource, 2 the shared bandwidth
        // meter, and any other value a ContextStore.
        switch (this.kind) {
            case 0:
                Object systemService = this.context.getApplicationContext().getSystemService("audio");
                if (systemService != null) {
                    return (AudioManager) systemService;
                }
                throw new NullPointerException("null cannot be cast to non-null type android.media.AudioManager");
            case 1:
                return new ContextResource(this.context);
            case 2:
                return androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.getSingletonInstance(this.context);
            default:
                return new ContextStore(this.context);
        }
    }
}
