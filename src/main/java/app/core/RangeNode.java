/*
 * Stores a parser node's step list and its successor nodes as given; the lists are raw, so their
 * element types go unchecked.
 */
package app.core;

import java.util.List;

/**
 * A parser: steps that run in order, then one of several parsers that may follow (none means
 * parsing ends here).
 */
public final class RangeNode {
    public final List operations;
    public final List<RangeNode> followedBy;

    public RangeNode(List operations, List followedBy) {
        this.operations = operations;
        this.followedBy = followedBy;
    }
}
