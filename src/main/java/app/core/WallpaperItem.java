/*
 * View holder for one wallpaper tile. It finds its image and two text views once at construction,
 * and it keeps the wallpaper and name it shows, which are both null until a bind sets them.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** A wallpaper tile of the collection list: its views, and the wallpaper and name it shows. */
public class WallpaperItem extends BaseViewHolder {
    public final WallpaperCollectionAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView contentView;
    public WallpaperInfo wallpaper;
    public String name;

    public WallpaperItem(WallpaperCollectionAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        // Looking the views up here means a bind only sets content. findViewById returns null if
        // the layout lacks an id.
        this.imageView = itemView.findViewById(np.NPFog.d(2143031032));
        this.titleView = itemView.findViewById(np.NPFog.d(2143030774));
        this.contentView = itemView.findViewById(np.NPFog.d(2143031229));
    }
}
