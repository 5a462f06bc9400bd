/*
 * Fills the dialog builder it is applied to with a title, a note on what backups leave out and one
 * okay button, then returns the unit result.
 */
package app.core

import dralalio.launcher.R

/** Kind 0: lists what a backup leaves out. */
class ExportActionDialog(val handler: ExportActionHandlerImpl, val kind: Int) : ObjectFunction {
    override fun apply(receiver: Any?): Any {
        // The receiver must be a DialogBuilder, or the cast throws ClassCastException.
        val dialog = receiver as DialogBuilder
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title))
        IntentLauncher.setMessage(dialog, context.getText(R.string.backup_not_included_dialog_description), 6)
        IntentLauncher.addButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62)
        return UnitResult.INSTANCE
    }
}
