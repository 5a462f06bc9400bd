package app.core;

import android.view.ViewGroup;

/** Home tile whose item lays out its own views. */
public final class CustomTile extends ItemRecord {

    public CustomTile(HostContext2 host, ViewGroup parent, TileListener listener) {
        super(host, new android.widget.FrameLayout(parent.getContext()), false);
    }
}
