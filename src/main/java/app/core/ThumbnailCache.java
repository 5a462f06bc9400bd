/*
 * Keeps the insets marker and the icon cache it is given as final fields.
 */
package app.core;

/** Cache of item thumbnails built from the icon cache. */
public final class ThumbnailCache {
    public final InsetsMarker marker;
    public final IconCache iconCache;

    public ThumbnailCache(InsetsMarker marker, IconCache iconCache) {
        this.marker = marker;
        this.iconCache = iconCache;
    }
}
