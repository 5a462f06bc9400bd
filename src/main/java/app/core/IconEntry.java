/*
 * A list row whose title, description, tint color, click callback and icon loader are fixed at
 * construction. The icon is produced only when a caller passes a context to iconLoader.load.
 * resolveText ignores its context and wraps the stored title and description in a new EntryText on
 * each call.
 */
package app.core;

import android.content.Context;

// An icon row: lazily loaded icon, title, description, tint color and click action.
public final class IconEntry implements ListEntry {
    public interface Loader {
        Object load(Context context);
    }

    public final Loader iconLoader;
    public final CharSequence title;
    public final CharSequence description;
    public final int iconColor;
    public final ObjectFunction onClick;

    public IconEntry(Loader iconLoader, CharSequence title, CharSequence description, int iconColor, ObjectFunction onClick) {
        this.iconLoader = iconLoader;
        this.title = title;
        this.description = description;
        this.iconColor = iconColor;
        this.onClick = onClick;
    }

    public EntryText resolveText(Context context) {
        return new EntryText(title, description);
    }
}
