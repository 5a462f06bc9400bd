/*
 * An immutable pairing of an application Context with the ServiceConfig the service reads its
 * settings from.
 */
package app.core;

import android.content.Context;

// A service bound to the application context and its settings.
public final class ConfiguredService {
    public final Context context;
    public final ServiceConfig config;

    public ConfiguredService(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
