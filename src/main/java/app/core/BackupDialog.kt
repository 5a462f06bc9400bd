/*
 * An ObjectFunction that configures the DialogBuilder it receives. The message becomes the title,
 * a fixed invalid-user cause becomes the body, and a single OK button is added.
 */
package app.core

import dralalio.launcher.R

/** Restore failure dialogs; kind 9: the backup belongs to another user. */
class BackupDialog(val message: String, val kind: Int, val target: BackupRestoreManager) : ObjectFunction {
    override fun apply(receiver: Any?): Any {
        // The receiver must be a DialogBuilder; anything else fails this cast with a
        // ClassCastException.
        val dialog = receiver as DialogBuilder
        dialog.setTitle(message)
        IntentLauncher.setMessage(dialog, dialog.context.getText(R.string.backup_restore_failed_cause_invalid_user), 6)
        IntentLauncher.addButton(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, 62)
        return UnitResult.INSTANCE
    }
}
