/*
 * A tile record built from a host and a view, passing false to ItemRecord.
 */
package app.core;

import android.view.View;

/** Home tile previewing a widget before it is placed. */
public final class WidgetPreviewTile extends ItemRecord {

    public WidgetPreviewTile(HostContext2 host, View view) {
        super(host, view, false);
    }
}
