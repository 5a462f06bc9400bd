/*
 * Home tile record whose view is a new Switch built in the parent's context and passed to
 * ItemRecord with false.
 */
package app.core;

import android.view.ViewGroup;

/** Home tile with an on/off switch. */
public final class ToggleTile extends ItemRecord {

    public ToggleTile(HostContext2 host, ViewGroup parent, boolean checked) {
        super(host, new android.widget.Switch(parent.getContext()), false);
    }
}
