/*
 * Format builder holding one node container. child() returns a fresh builder with its own empty
 * container, so nodes added to the child never appear in this one's.
 */
package app.core;

// Builds a format as a list of nodes; child() starts a nested builder for a sub-block.
public class NodeBuilder {
    private final NodeContainer container = new NodeContainer();

    public NodeContainer current() {
        return container;
    }

    public NodeBuilder child() {
        return new NodeBuilder();
    }
}
