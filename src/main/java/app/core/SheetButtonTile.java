/*
 * Extends the option tile with a fixed flag telling whether the button is primary; the adapter and
 * view go to the base class.
 */
package app.core;

import android.view.View;

/** A primary or secondary button of a sheet. */
public final class SheetButtonTile extends SheetOptionTile {
    public final boolean primary;

    public SheetButtonTile(ItemClickCallback adapter, View view, boolean primary) {
        super(adapter, view);
        this.primary = primary;
    }
}
