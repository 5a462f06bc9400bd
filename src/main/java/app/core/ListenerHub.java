/*
 * Keeps registered callbacks grouped by key, each with the executor it was registered with.
 * addListener works under the instance lock and stores under a single fixed key. Registering the
 * same callback again replaces its executor.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerHub implements SubscriberRegistry, EventSource2 {
    public final DefaultDispatcher dispatcher;
    public final HashMap listenersByType;
    public ArrayDeque pendingEvents;

    public ListenerHub() {
        this.dispatcher = DefaultDispatcher.INSTANCE;
        this.listenersByType = new HashMap();
        this.pendingEvents = new ArrayDeque();
    }

    public final void addListener(Executor executor, EventCallback callback) {
        synchronized (this) {
            // Calling getClass makes a null executor fail with NullPointerException before
            // anything is stored.
            executor.getClass();
            // The per-key map is created on the first registration and reused afterwards.
            if (!listenersByType.containsKey(CoroutineBuilders.class)) {
                listenersByType.put(CoroutineBuilders.class, new ConcurrentHashMap());
            }
            ConcurrentHashMap map = (ConcurrentHashMap) listenersByType.get(CoroutineBuilders.class);
            map.put(callback, executor);
        }
    }
}
