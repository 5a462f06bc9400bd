/*
 * Pairs a sheet title with its item list, keeping the list reference as given.
 */
package app.core;

/** What a sheet shows: its title and its items. */
public final class SheetModel {
    public final CharSequence title;
    public final java.util.List items;

    public SheetModel(CharSequence title, java.util.List items) {
        this.title = title;
        this.items = items;
    }
}
