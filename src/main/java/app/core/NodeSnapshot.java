/*
 * Context state that clone copies one level deep. The copy gets its own map, so later puts and
 * removes on either side stay separate, while the values themselves are shared.
 */
package app.core;

import java.util.HashMap;

// Copyable state of a message context, restored when a handler fails.
public final class NodeSnapshot implements Cloneable {
    public HashMap<String, Object> values = new HashMap<>();

    @Override
    public NodeSnapshot clone() {
        try {
            NodeSnapshot copy = (NodeSnapshot) super.clone();
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Can't be reached, as the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
