/*
 * Base view holder that looks up its header TextView by id and sets the row's starting visibility
 * and alpha in the constructor.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * List holder of a row with a header text. The row starts shown or hidden, and opaque or fully
 * transparent, as asked.
 */
public abstract class HeaderItemHolder extends BaseViewHolder {
    public final TextView headerView;

    public HeaderItemHolder(HostContext2 host, View itemView, int headerId, boolean visible, boolean transparent) {
        super(itemView);
        this.headerView = (TextView) itemView.findViewById(headerId);
        // Uses GONE rather than INVISIBLE, so a hidden row takes no space in the list.
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        itemView.setAlpha(transparent ? 0.0f : 1.0f);
    }
}
