/*
 * Creates its ImageView from the parent's context and sets the drawable once, at construction; the
 * cast relies on itemView being that ImageView.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Home tile showing one icon. */
public final class IconTile extends ItemRecord {

    public IconTile(HostContext2 host, ViewGroup parent, Drawable icon) {
        super(host, new ImageView(parent.getContext()), false);
        ((ImageView) itemView).setImageDrawable(icon);
    }
}
