/*
 * Lets the scrollbar match items by key and toggle their selected look.
 */
package app.core;

// A list item that belongs to a scrollbar section and can be marked selected.
public interface SectionDecorator {
    Object getKey();

    void setSelected(boolean selected);
}
