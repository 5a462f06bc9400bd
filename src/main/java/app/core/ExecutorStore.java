/*
 * Groups an executor, a callback registry, a scheduler, a managed resource and a config tag into
 * one immutable holder; the constructor stores each argument in its matching final field.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorStore implements SerializableMarker {
    /**
     * The logger is named after ServiceRuntime, not this class, so its output appears under that
     * name.
     */
    public static final Logger logger = Logger.getLogger(ServiceRuntime.class.getName());
    public final Executor executor;
    public final CallbackRegistry callbackRegistry;
    public final EventScheduler store;
    public final ManagedResource listenerSet;
    public final ConfigTag dispatcher;

    public ExecutorStore(Executor executor, CallbackRegistry callbackRegistry, EventScheduler store, ManagedResource managedResource, ConfigTag configTag) {
        this.executor = executor;
        this.callbackRegistry = callbackRegistry;
        this.store = store;
        this.listenerSet = managedResource;
        this.dispatcher = configTag;
    }
}
