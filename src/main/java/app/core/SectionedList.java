/*
 * Keeps the rows and the section titles as two separate lists, stored as given.
 */
package app.core;

import java.util.List;

/**
 * The rows an icon editor screen shows, with the section titles that go with them.
 */
public final class SectionedList {
    public final List items;
    public final List sections;

    public SectionedList(List items, List sections) {
        this.items = items;
        this.sections = sections;
    }
}
