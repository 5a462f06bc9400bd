/*
 * Immutable row model of five values set once in the constructor. The row defines no comparison
 * itself, so any ordering by index is done by whatever sorts the rows.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * A list row with a position index (rows sort by it), a title, an icon, a subtitle and an
 * optional badge.
 */
public final class IndexedItem implements ListItemBase {
    public final int index;
    public final CharSequence title;
    public final Drawable icon;
    public final CharSequence subtitle;
    public final boolean hasBadge;

    public IndexedItem(int index, CharSequence title, Drawable icon, CharSequence subtitle, boolean hasBadge) {
        this.index = index;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.hasBadge = hasBadge;
    }
}
