/*
 * Inflates the clock tile layout into the given parent and hands the view and the host to the
 * clock view holder.
 */
package app.core;

import android.view.ViewGroup;

import dralalio.launcher.R;

/** Home tile of the clock row. */
public final class CustomTile extends ClockViewHolder {

    public CustomTile(HostContext2 host, ViewGroup parent, TileListener listener) {
        super(host, DialogMessageFactory.inflate(parent, R.layout.home_tile_clock));
    }
}
