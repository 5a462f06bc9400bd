/*
 * Immutable grouping of one category's key, its tiles and its header, thumbnail and spacer rows;
 * items is a raw list.
 */
package app.core;

import java.util.List;

/** One wallpaper category: its tiles, header, thumbnail and optional trailing spacer. */
public final class WallpaperSection {
    public final String key;
    public final List items;
    public final CategoryHeader header;
    public final CategoryThumbnail thumbnail;
    public final CategorySpacer spacer;

    public WallpaperSection(String key, List items, CategoryHeader header, CategoryThumbnail thumbnail, CategorySpacer spacer) {
        this.key = key;
        this.items = items;
        this.header = header;
        this.thumbnail = thumbnail;
        this.spacer = spacer;
    }
}
