/*
 * Mutable holder; either callback may stay null until assigned.
 */
package app.core;

// The callbacks a menu view passes its mode changes and item clicks to.
public final class MenuViewCallbacks {
    public MenuCallback menuCallback;
    public MenuItemClickListener itemClickListener;
}
