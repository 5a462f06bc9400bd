package app.core;

import android.view.View;

/** Home tile holding a placed widget. */
public final class WidgetTile extends ItemRecord {

    public WidgetTile(HostContext2 host, View view, TileListener listener, int style) {
        super(host, view, false);
    }
}
