/*
 * Fills the DialogBuilder handed to apply with one of the fixed backup dialogs picked by kind,
 * reading every text from the builder's context. Kinds 18, 20 and 21 set a title and buttons. Kind
 * 19 sets no text at all; it only turns on progress and clears cancelable. Any kind outside 18 to
 * 21, not just 22, gets the restore-succeeded dialog.
 */
package app.core

import dralalio.launcher.R

/** Fixed backup dialogs: 18 import prompt, 19 export progress, 20 help, 21 invalid file, 22 restored. */
class SimpleDialog(val kind: Int) : ObjectFunction {
    override fun apply(receiver: Any?): Any {
        // Any receiver other than a DialogBuilder throws ClassCastException here.
        val dialog = receiver as DialogBuilder
        val context = dialog.context
        when (kind) {
            18 -> {
                dialog.setTitle(context.getText(R.string.restore_backup))
                IntentLauncher.setMessage(dialog, context.getText(R.string.backup_restore_dialog_item_file_type_description), 6)
                IntentLauncher.addButton(dialog, context.getText(R.string.button_continue), null, false, false, null, 62)
                dialog.setNegativeButton(context.getText(R.string.button_cancel), true, null)
            }
            19 -> {
                dialog.showProgress = true
                dialog.cancelable = false
            }
            20 -> {
                dialog.setTitle(context.getText(R.string.restore_backup))
                // The help variant has a title and two buttons but no message.
                IntentLauncher.addButton(dialog, context.getText(R.string.button_open_help_page), null, false, false, null, 62)
                dialog.setNegativeButton(context.getText(R.string.button_go_back), true, null)
            }
            21 -> {
                dialog.setTitle(context.getText(R.string.backup_restore_failed))
                IntentLauncher.setMessage(dialog, context.getText(R.string.backup_restore_failed_cause_invalid_file), 6)
                // The failure dialog offers only OK, with no negative button.
                IntentLauncher.addButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62)
            }
            else -> {
                dialog.setTitle(context.getText(R.string.backup_restore_successful))
                IntentLauncher.addButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62)
            }
        }
        return UnitResult.INSTANCE
    }
}
