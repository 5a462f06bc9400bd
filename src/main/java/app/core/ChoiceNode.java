/*
 * Immutable pair of a fallback block and a raw list of branches; it holds data only and picks no
 * branch itself.
 */
package app.core;

import java.util.List;

// Alternatives: the branches are tried in order, the fallback is the primary form.
public final class ChoiceNode {
    public final Block fallback;
    /**
     * Raw List, so element types are not checked here.
     */
    public final List branches;

    public ChoiceNode(Block fallback, List branches) {
        this.fallback = fallback;
        this.branches = branches;
    }
}
