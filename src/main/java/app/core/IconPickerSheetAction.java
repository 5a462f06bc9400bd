/*
 * Immutable triple set at construction; with both references typed Object, code handling a click
 * must cast them back and branch on kind.
 */
package app.core;

/**
 * Click action of two rows of the icon-pack sheet (kind 0: voting results, kind 1: learn more),
 * holding the picker context and the icon sync manager it was created with. Nothing in the code
 * shows what the rows do when clicked.
 */
public final class IconPickerSheetAction {
    public final Object pickerContext;
    public final Object iconSyncManager;
    public final int kind;

    public IconPickerSheetAction(Object pickerContext, Object iconSyncManager, int kind) {
        this.pickerContext = pickerContext;
        this.iconSyncManager = iconSyncManager;
        this.kind = kind;
    }
}
