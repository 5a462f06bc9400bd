/*
 * Plain row data usable wherever a ListEntry is expected. Title, description and icon are final,
 * set once in the constructor, and the class has no behavior.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * A link row of a dialog list: a title, an optional description whose links respond to taps, and
 * an icon.
 */
public final class LinkEntry implements ListEntry {
    public final CharSequence title;
    public final CharSequence description;
    public final Drawable icon;

    public LinkEntry(CharSequence title, CharSequence description, Drawable icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
    }
}
