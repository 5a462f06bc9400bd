/*
 * Immutable holder for one detail row's texts and icon; each field keeps the object passed in.
 * Because details is a StringBuilder, its text can still change after construction through the
 * shared reference.
 */
package app.core;

import android.graphics.drawable.Drawable;

// A detail row: title, subtitle, summary, longer details and an icon.
public final class DetailEntry implements ListEntry {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence summary;
    public final StringBuilder details;
    public final Drawable icon;

    public DetailEntry(CharSequence title, CharSequence subtitle, CharSequence summary, StringBuilder details, Drawable icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.details = details;
        this.icon = icon;
    }
}
