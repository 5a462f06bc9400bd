/*
 * Immutable value for one sheet row: every field is final and set once, so changing a row means
 * building a new one. icon, action, content, key, callback and onBind are plain Object, so the
 * code that binds the row must check their runtime type before using them. Subclasses use the
 * protected constructor, which fills in neutral defaults.
 */
package app.core;

/**
 * A row of a bottom sheet. Built directly it is a tile: a title, an optional subtitle and icon,
 * and a selection indicator chosen by its layout (switch, radio button, checkbox or none).
 * Other kinds of rows (custom layouts, dividers, buttons) extend it.
 *
 * The icon is a Drawable, a drawable resource id or a platform Icon. The action gets the shown
 * sheet, the tapped view and, when it takes three arguments, the new checked state.
 */
public class SheetItem {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Object icon;
    public final Object action;
    public final Object content;
    public final int position;
    public final Object key;
    public final boolean checked;
    public final int layout;
    /** The selection channel the row reports to: single choice or independent rows. */
    public final Object callback;
    public final boolean enabled;
    public final boolean emphasized;
    public final Object onBind;

    public SheetItem(CharSequence title, CharSequence subtitle, Object icon, Object action, Object content, int position, Object key, boolean checked, int layout, Object callback, boolean enabled, boolean emphasized, Object onBind) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.content = content;
        this.position = position;
        this.key = key;
        this.checked = checked;
        this.layout = layout;
        this.callback = callback;
        this.enabled = enabled;
        this.emphasized = emphasized;
        this.onBind = onBind;
    }

    /** For rows that are not tiles: only their position and layout are kept here. */
    protected SheetItem(int position, int layout) {
        // Non-tile rows come out enabled, unchecked and not emphasized, with null title, icon,
        // action, key, callback and onBind, so readers of those fields must handle null.
        this(null, null, null, null, null, position, null, false, layout, null, true, false, null);
    }
}
