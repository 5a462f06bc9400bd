/*
 * Gives the base record a new plain View made from the parent's context, along with false.
 */
package app.core;

import android.view.ViewGroup;

/** Empty home tile that keeps an item's place. */
public final class PlaceholderTile extends ItemRecord {

    public PlaceholderTile(HostContext2 host, ViewGroup parent) {
        super(host, new android.view.View(parent.getContext()), false);
    }
}
