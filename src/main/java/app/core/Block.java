/*
 * Holds an ordered list of format nodes, fixed at construction.
 */
package app.core;

import java.util.List;

// A sequence of format nodes.
public class Block {
    public final List nodes;

    public Block(List nodes) {
        this.nodes = nodes;
    }
}
