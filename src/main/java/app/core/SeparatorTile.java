package app.core;

import android.view.ViewGroup;

/** Home tile set apart from the rows around it. */
public final class SeparatorTile extends ItemRecord {

    public SeparatorTile(HostContext2 host, ViewGroup parent) {
        super(host, new android.widget.FrameLayout(parent.getContext()), false);
    }
}
