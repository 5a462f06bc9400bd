/*
 * Tab wrapper around a nested Page made of an int id and a title, both immutable and set once.
 */
package app.core;

/** A tab of an info screen, matched by its page id. */
public final class InfoTab {
    public final Page info;

    public InfoTab(Page info) {
        this.info = info;
    }

    public static final class Page {
        public final int id;
        public final CharSequence title;

        public Page(int id, CharSequence title) {
            this.id = id;
            this.title = title;
        }
    }
}
