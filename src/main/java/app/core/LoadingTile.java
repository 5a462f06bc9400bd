/*
 * Adds no behaviour of its own; the host, view and fixed flag go straight to the ItemRecord
 * constructor.
 */
package app.core;

import android.view.View;

/** Home tile showing the loading animation. */
public final class LoadingTile extends ItemRecord {

    public LoadingTile(HostContext2 host, View view, boolean fixed) {
        super(host, view, fixed);
    }
}
