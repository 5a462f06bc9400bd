/*
 * Sheet row that only chooses the divider layout; the position goes to SheetItem as given.
 */
package app.core;

import dralalio.launcher.R;

/**
 * A divider line between two groups of sheet rows.
 */
public final class MoveWorkspaceInListAction extends SheetItem {

    public MoveWorkspaceInListAction(int position) {
        super(position, R.layout.dialog_sheet_divider);
    }
}
