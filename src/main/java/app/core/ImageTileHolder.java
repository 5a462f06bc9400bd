/*
 * Tile holder whose item view is a new ImageView; after super() the field reads itemView back as
 * that ImageView for direct access.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.ImageView;

// Home tile that shows one image.
public final class ImageTileHolder extends ItemRecord {
    public final ImageView imageView;

    public ImageTileHolder(HostContext2 host, ViewGroup parent) {
        super(host, new ImageView(parent.getContext()), false);
        this.imageView = (ImageView) itemView;
    }
}
