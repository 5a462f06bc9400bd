/*
 * Reuses the option tile's binding unchanged, so a message row shows its item's text.
 */
package app.core;

import android.view.View;

/** A message row of a sheet. */
public final class SheetMessageHolder extends SheetOptionTile {
    public SheetMessageHolder(ItemClickCallback adapter, View view) {
        super(adapter, view);
    }
}
