/*
 * A node that links upward to its parent and downward to one selected child.
 */
package app.core;

/** A page in a tree of pages; selected is the page shown below it. */
public class PageNode {
    /**
     * Fixed at construction and may be null; the constructor does not check it.
     */
    public final PageNode parent;
    public PageNode selected;

    public PageNode(PageNode parent) {
        this.parent = parent;
    }

    public PageNode parent() {
        return parent;
    }
}
