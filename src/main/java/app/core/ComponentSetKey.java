/*
 * Builds a text key from a set of ComponentEntry objects, writing each as package/class, separated
 * by single spaces in the set's iteration order. getFullKey appends the entries the
 * ComponentRegistry holds at call time to that fixed key.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ComponentSetKey {
    public final String key;
    public final ComponentRegistry registry;

    public ComponentSetKey(Set set, ComponentRegistry componentRegistry) {
        this.key = serialize(set);
        this.registry = componentRegistry;
    }

    /**
     * An empty set gives an empty string. Two entries a.b/Main and c.d/Other give "a.b/Main
     * c.d/Other", with no trailing space, because the separator is written only when another entry
     * follows.
     */
    public static String serialize(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ComponentEntry componentEntry = (ComponentEntry) it.next();
            sb.append(componentEntry.packageName);
            sb.append('/');
            sb.append(componentEntry.className);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getFullKey() {
        ComponentRegistry componentRegistry = this.registry;
        Set set;
        // The registry set stays locked while it is read and written out, since other code
        // synchronizes on the same set to change it.
        synchronized ((HashSet) componentRegistry.target) {
            set = Collections.unmodifiableSet((HashSet) componentRegistry.target);
            String str = this.key;
            if (set.isEmpty()) {
                return str;
            }
            return str + ' ' + serialize(componentRegistry.getComponents());
        }
    }
}
