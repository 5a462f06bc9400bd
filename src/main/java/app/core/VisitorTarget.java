package app.core;

/**
 * A list row that a {@link HelpItem} binds to: it is given the help item's highlighted span of text.
 */
public interface VisitorTarget {

    /**
     * Receives the help item's text and the range [startIndex, endIndex) to highlight in it, and
     * whether the item carries extras.
     */
    void visitHelpItem(int startIndex, CharSequence source, int endIndex, boolean hasExtras);
}
