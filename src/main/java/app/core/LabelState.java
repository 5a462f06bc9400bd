/*
 * Extends the item record with the title and icon views, found once in the constructor by id; a
 * layout without those ids leaves the fields null.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** Home tile with an icon and a title, as a label row binds it. */
public class LabelState extends ItemRecord {
    public final TextView title;
    public final ImageView icon;

    public LabelState(HostContext2 host, View view, boolean fixed) {
        super(host, view, fixed);
        title = view.findViewById(R.id.title_text_view);
        icon = view.findViewById(R.id.icon_image_view);
    }
}
