/*
 * Row carrying one section key, reported through getSectionKey and drawn with a fixed view type
 * that all header rows share.
 */
package app.core;

/**
 * Header row that opens a section in a sectioned item list.
 */
public final class SectionHeaderRow extends ActionView {
    /** View type the header rows are drawn with. */
    public static final int VIEW_TYPE = 1;

    public final SectionKey key;

    public SectionHeaderRow(SectionKey key) {
        super(VIEW_TYPE);
        this.key = key;
    }

    @Override
    public SectionKey getSectionKey() {
        return key;
    }
}
