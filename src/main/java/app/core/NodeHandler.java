/*
 * Single method; an implementation receives the node and the listener list together.
 */
package app.core;

import java.util.List;

// Handles a message node and answers a result value.
public interface NodeHandler {
    NodeValue handle(MessageNode node, List<ContextListener> listeners);
}
