package app.core;

import android.content.Context;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * List item showing a fixed music-note icon whose drawable is cached until the text theme changes.
 */
public final class MusicNoteItem extends BaseListItem {
    public CachedDrawable cachedDrawable;
    public final int iconRes;
    public final IconCache settings;
    public boolean wasDarkTheme;

    public MusicNoteItem(int spanSize, AbstractIconItem restoreId, IconCache settings) {
        // The constant arguments are passed to the base item as given; spanSize and restoreId come
        // from the caller.
        super(58, 11, spanSize, restoreId);
        this.iconRes = R.drawable.ic_music_note_on_wallpaper;
        this.settings = settings;
    }

    @Override
    public final void bind(ItemRecord holder) {
        super.bind(holder);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        IconCache iconCache = this.settings;
        // The settings object is cast to ThemeManager, so any other IconCache implementation
        // throws ClassCastException here.
        if (this.wasDarkTheme != ((dralalio.launcher.theming.ThemeManager) iconCache).darkText) {
            this.wasDarkTheme = ((dralalio.launcher.theming.ThemeManager) iconCache).darkText;
            // A change in darkText drops the cached drawable so it is rebuilt for the new theme
            // below.
            this.cachedDrawable = null;
        }
        CachedDrawable cachedDrawable = this.cachedDrawable;
        ImageView imageView = itemViewHolder.imageView;
        // The drawable is created lazily from the image view's context on the first bind or after
        // a theme change.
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
