/*
 * Holds one static ResourceMap shared by all subclasses, with a synchronized clearRegistry that
 * reaches registry.clear() only when the map holds no values.
 */
package app.core;

import java.util.Iterator;

public abstract class ResourceRegistry implements ResourceHandle {

    public static final ResourceMap registry = new ResourceMap(0);

    public static synchronized void clearRegistry() {
        Iterator<?> iterator = registry.values().iterator();
        // Any registered entry makes clearing fail with a NullPointerException.
        if (iterator.hasNext()) {
            ((ResourceRegistry) iterator.next()).getClass();
            throw null;
        }
        registry.clear();
    }
}
