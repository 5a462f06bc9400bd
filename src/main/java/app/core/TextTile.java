/*
 * Builds a detail-row state for a tile, passing the host and view on with the flag set to false.
 */
package app.core;

import android.view.View;

/** Home tile with a title and a secondary text line: a detail row. */
public final class TextTile extends DetailState {

    public TextTile(HostContext2 host, View view, int variant) {
        super(host, view, false);
    }
}
