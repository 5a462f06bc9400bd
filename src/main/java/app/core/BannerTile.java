/*
 * A home tile whose item view is a new TextView made in the parent's context. text is that same
 * view, cast, and is used to set the banner line.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.TextView;

/** Home tile with a line of banner text, as the tip cards are drawn. */
public final class BannerTile extends ItemRecord {
    public final TextView text;

    public BannerTile(HostContext2 host, ViewGroup parent, boolean fixed) {
        super(host, new TextView(parent.getContext()), fixed);
        this.text = (TextView) itemView;
    }
}
