/*
 * entries is an immutable one-element list that RouteCompanion.find scans by name, ignoring case.
 * Companion is a shared RouteCompanion instance, though find is static and can be called on the
 * class.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** A screen the search bar opens for a slash command such as "/wallpapers". */
public final class Route {
    public static final RouteCompanion Companion = new RouteCompanion();
    public static final java.util.List<Route> entries = java.util.Collections.singletonList(
            new Route("wallpapers", WallpaperCollectionActivity.class));

    public final String name;
    public final Class<?> target;

    public Route(String name, Class<?> target) {
        this.name = name;
        this.target = target;
    }
}
