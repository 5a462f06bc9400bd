/*
 * Has no parent of its own; parent() reads the selection on each call, giving null while nothing
 * is selected.
 */
package app.core;

/** The root of a page tree; its parent is the selected page's parent. */
public final class RootPageNode extends PageNode {
    public RootPageNode() {
        super(null);
    }

    @Override
    public PageNode parent() {
        return selected == null ? null : selected.parent();
    }
}
