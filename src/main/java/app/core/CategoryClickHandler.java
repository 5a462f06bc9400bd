/*
 * Click handler for wallpaper collection rows. It looks up the item behind the clicked holder and
 * opens or closes that item's category in the adapter.
 */
package app.core;

/** Opens (mode 0, thumbnail) or closes (mode 1, header) a wallpaper category. */
public final class CategoryClickHandler implements TwoArgFunction {
    public final WallpaperCollectionAdapter adapter;
    public final int mode;

    public CategoryClickHandler(WallpaperCollectionAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object view, Object holder) {
        Object item = adapter.itemAt((BaseViewHolder) holder);
        // A header closes its category only in mode 1. A thumbnail opens its category in either
        // mode, and any other item is ignored, so a header clicked through a mode 0 handler does
        // nothing.
        if (mode == 1 && item instanceof CategoryHeader) {
            adapter.setSelected(((CategoryHeader) item).key, false);
        } else if (item instanceof CategoryThumbnail) {
            adapter.setSelected(((CategoryThumbnail) item).info.category, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
