package app.core;

import android.view.ViewGroup;

/** Home tile holding a nested row of items. */
public final class ListTile extends ItemRecord {

    public ListTile(HostContext2 host, ViewGroup parent) {
        super(host, new android.widget.FrameLayout(parent.getContext()), false);
    }
}
