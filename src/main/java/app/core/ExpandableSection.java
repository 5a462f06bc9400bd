/*
 * Base for an expandable list that hands rebuilt items to its state sink.
 */
package app.core;

/** A list of expandable items; state receives rebuilt items. */
public class ExpandableSection {
    public final StateSink state;

    public ExpandableSection(StateSink state) {
        this.state = state;
    }
}
