/*
 * Adds nothing to Block: it only hands its raw node list to the superclass constructor.
 */
package app.core;

import java.util.List;

// The top-level block of a built format.
public final class RootBlock extends Block {
    public RootBlock(List nodes) {
        super(nodes);
    }
}
