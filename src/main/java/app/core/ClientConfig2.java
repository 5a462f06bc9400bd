/*
 * Bundles the settings of one client into an immutable record: the constructor takes every value
 * positionally and assigns it once to a public final field, and readers use the fields directly.
 * No argument is checked, so a null context, name or executor is stored as given.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class ClientConfig2 {
    public final Context context;
    public final String name;
    public final Transformer config;
    public final Logger2 logger;
    public final ArrayList interceptors;
    public final boolean enabled;
    public final int maxRetries;
    public final Executor callbackExecutor;
    public final Executor queryExecutor;
    public final boolean allowMainThread;
    public final boolean multiInstance;
    public final LinkedHashSet typeConverters;
    public final ArrayList migrations;
    public final ArrayList observers;

    /**
     * Keeps references to the passed lists and set rather than copies, so changes the caller makes
     * to them later are visible through this object.
     */
    public ClientConfig2(Context context, String name, Transformer config, Logger2 logger, ArrayList interceptors, boolean enabled, int maxRetries, Executor callbackExecutor, Executor queryExecutor, boolean allowMainThread, boolean multiInstance, LinkedHashSet typeConverters, ArrayList migrations, ArrayList observers) {
        this.context = context;
        this.name = name;
        this.config = config;
        this.logger = logger;
        this.interceptors = interceptors;
        this.enabled = enabled;
        this.maxRetries = maxRetries;
        this.callbackExecutor = callbackExecutor;
        this.queryExecutor = queryExecutor;
        this.allowMainThread = allowMainThread;
        this.multiInstance = multiInstance;
        this.typeConverters = typeConverters;
        this.migrations = migrations;
        this.observers = observers;
    }
}
