/*
 * Collects nodes in call order; nulls and duplicates are kept as given.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// The nodes a format builder has collected so far.
public final class NodeContainer {
    public final List<Object> nodes = new ArrayList<>();

    public void add(Object node) {
        nodes.add(node);
    }
}
