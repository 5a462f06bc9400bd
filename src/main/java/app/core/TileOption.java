/*
 * Holds one tile's id, title, summary, action, enabled state, order and two icons, all fixed at
 * construction. Any change to a tile needs a new instance, and which icon is shown is up to the
 * code that draws the tile.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** An immutable option tile; toggling builds a copy. */
public final class TileOption {
    public final int id;
    public final String title;
    public final String summary;
    public final TileAction action;
    public final boolean enabled;
    public final int order;
    public final Drawable icon;
    public final Drawable activeIcon;

    public TileOption(int id, String title, String summary, TileAction action, boolean enabled, int order, Drawable icon, Drawable activeIcon) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.action = action;
        this.enabled = enabled;
        this.order = order;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }
}
