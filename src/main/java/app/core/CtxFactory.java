/*
 * Builds one parser tree from a list by folding from the last parser back to the first.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins parsers so that each one runs after the one before it.
 */
public final class CtxFactory {
    private CtxFactory() {
    }

    /** One parser that runs the given parsers one after another. */
    public static RangeNode wrap(List<RangeNode> parsers) {
        // Starts from a node with no operations and no branches, so an empty list yields that
        // empty node.
        RangeNode result = new RangeNode(new ArrayList(), new ArrayList());
        for (int i = parsers.size() - 1; i >= 0; i--) {
            // Going backwards puts each parser in front of the chain built so far: for [A, B] this
            // is append(A, append(B, empty)).
            result = append(parsers.get(i), result);
        }
        return result;
    }

    // Every branch of first that ends is continued with next.
    private static RangeNode append(RangeNode first, RangeNode next) {
        // A leaf: its operations are followed directly by next's, and next's branch list becomes
        // the new node's branches.
        if (first.followedBy.isEmpty()) {
            List operations = new ArrayList(first.operations);
            operations.addAll(next.operations);
            return new RangeNode(operations, next.followedBy);
        }
        List<RangeNode> branches = new ArrayList<>(first.followedBy.size());
        for (RangeNode branch : first.followedBy) {
            // For example, A with operations [a] and branches X and Y, joined with B, gives [a]
            // followed by branches X+B and Y+B. Every leaf shares next's branch list.
            branches.add(append(branch, next));
        }
        // first.operations is reused as is in the new node, and first itself is left unchanged.
        return new RangeNode(first.operations, branches);
    }
}
