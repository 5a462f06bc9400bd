/*
 * Forwards a row click to the entry's own callback.
 */
package app.core;

import android.view.View;

// Click on an icon row: runs the entry's action with the entry.
public final class EntryClickListener implements View.OnClickListener {
    public final IconEntry entry;
    public final MultiTypeViewHolder holder;
    public final BaseViewHolder2 listener;
    public final int kind;

    public EntryClickListener(IconEntry entry, MultiTypeViewHolder holder, BaseViewHolder2 listener, int kind) {
        this.entry = entry;
        this.holder = holder;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // When the entry has no callback, the click does nothing. The callback receives the entry
        // itself, not the tapped view.
        if (entry.onClick != null) {
            entry.onClick.apply(entry);
        }
    }
}
