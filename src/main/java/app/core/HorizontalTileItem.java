/*
 * Tile item that uses the horizontal recycler layout; matches accepts any TileItem, while
 * isInstance recognises only HorizontalTileItem objects.
 */
package app.core;

import dralalio.launcher.R;

public final class HorizontalTileItem extends TileItem {

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_tile_recycler_view_horizontal;
    }

    public HorizontalTileItem(int tileWidth) {
        super(tileWidth);
    }

    @Override
    public final boolean matches(Object o) {

        // A non-TileItem argument makes this cast throw ClassCastException.
        TileItem tileItem = (TileItem) o;

        return true;
    }

    @Override
    public final boolean isInstance(Object o) {
        return (TileItem) o instanceof HorizontalTileItem;
    }
}
