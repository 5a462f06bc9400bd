/*
 * Row click handler that flips the item's expanded flag and then binds the same holder to the same
 * item.
 */
package app.core;

import android.view.View;

/**
 * Expands or collapses a theme row on click and binds the row again so it shows the new state.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final ThemeActionCallback adapter;
    public final ExpandableThemeItem item;
    public final ThemeItemViewHolder holder;
    public final int kind;

    public ToggleClickListener(ThemeActionCallback adapter, ExpandableThemeItem item, ThemeItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Flipped before binding, so onBind draws the new state; a second click returns the row to
        // its previous state.
        item.expanded = !item.expanded;
        holder.onBind(item);
    }
}
