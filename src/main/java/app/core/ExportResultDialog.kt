/*
 * Fills in a dialog builder after an export: a title, a description and three buttons. Each
 * button's callback writes its own DialogButton into the shared choice reference, so whoever holds
 * that reference can read which button was pressed.
 */
package app.core

import dralalio.launcher.R
import java.io.File
import kotlin.jvm.internal.Ref

/** Shown after an export: share it (positive), more actions (negative) or open Downloads (neutral). */
class ExportResultDialog(val file: File, val target: BackupRestoreManager, val choice: Ref.ObjectRef<DialogButton?>, val mask: Int) : ObjectFunction {
    /**
     * The receiver must be a DialogBuilder, or the cast throws. The method always returns the unit
     * result.
     */
    override fun apply(receiver: Any?): Any {
        val dialog = receiver as DialogBuilder
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.backup_creation_successful_dialog_title))
        IntentLauncher.setMessage(dialog, context.getText(R.string.backup_creation_successful_dialog_description), 6)
        IntentLauncher.addButton(dialog, context.getText(R.string.backup_creation_successful_item_share_backup_description), null, true, true, choose(DialogButton.POSITIVE), 24)
        IntentLauncher.addButton(dialog, context.getText(R.string.button_open_downloads), null, false, true, choose(DialogButton.NEUTRAL), 24)
        dialog.setNegativeButton(context.getText(R.string.button_more), true, choose(DialogButton.NEGATIVE))
        return UnitResult.INSTANCE
    }

    /**
     * Each call makes a new callback bound to one button. It ignores its three arguments and
     * overwrites choice, so the last press wins.
     */
    private fun choose(button: DialogButton) = object : SuspendFunction {
        override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
            choice.element = button
            return UnitResult.INSTANCE
        }
    }
}
