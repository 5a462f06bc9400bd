/*
 * Adds nothing to the option tile; its type alone marks rows that carry a checkable control.
 */
package app.core;

import android.view.View;

/** A sheet tile with a checkbox, radio button or switch. */
public final class SheetCheckableTile extends SheetOptionTile {
    public SheetCheckableTile(ItemClickCallback adapter, View view) {
        super(adapter, view);
    }
}
