/*
 * List item that shows a fixed music-note drawable in an ImageTileHolder. It caches the drawable
 * across binds and rebuilds it when the theme's dark-text setting flips.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import dralalio.launcher.R;

public final class MusicNoteItem extends BaseListItem {
    public CachedDrawable cachedDrawable;
    public final int iconRes;
    public final dralalio.launcher.theming.ThemeManager settings;
    public boolean wasDarkTheme;

    public MusicNoteItem(int spanSize, AbstractIconItem restoreId, dralalio.launcher.theming.ThemeManager settings) {
        super(58, 11, spanSize, restoreId);
        this.iconRes = R.drawable.ic_music_note_on_wallpaper;
        this.settings = settings;
    }

    @Override
    public final void bind(ItemRecord holder) {
        super.bind(holder);
        ImageTileHolder itemViewHolder = (ImageTileHolder) holder;
        dralalio.launcher.theming.ThemeManager iconCache = this.settings;
        // wasDarkTheme records the getDarkText value from the last bind. On a change the cached
        // drawable is dropped, so it is recreated below for the new setting. It starts false, so a
        // first bind with dark text only clears the still-null cache.
        if (this.wasDarkTheme != ((dralalio.launcher.theming.ThemeManager) iconCache).getDarkText()) {
            this.wasDarkTheme = ((dralalio.launcher.theming.ThemeManager) iconCache).getDarkText();
            this.cachedDrawable = null;
        }
        CachedDrawable cachedDrawable = this.cachedDrawable;
        ImageView imageView = itemViewHolder.imageView;
        // Built with the image view's context and kept for later binds until the next theme
        // change.
        if (cachedDrawable == null) {
            CachedDrawableCompanion cachedDrawableCompanion = CachedDrawable.Companion;
            int i = this.iconRes;
            Context context = imageView.getContext();
            cachedDrawable = CachedDrawableCompanion.createDrawable(cachedDrawableCompanion, i, context);
            this.cachedDrawable = cachedDrawable;
        }
        imageView.setImageDrawable(cachedDrawable);
    }
}
