/*
 * Dialog content function. Applied to a DialogBuilder, it fills in the privacy reminder's title,
 * message, a confirming button and a go-back button, then returns Unit.
 */
package app.core

import dralalio.launcher.R
import java.io.File

/** Kind 15: reminds that the exported file holds private data before it is shared. */
class FileDialog(val kind: Int, val file: File) : ObjectFunction {
    override fun apply(receiver: Any?): Any {
        // receiver must be a DialogBuilder; anything else throws ClassCastException.
        val dialog = receiver as DialogBuilder
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.backup_share_dialog_keep_it_private_title))
        IntentLauncher.setMessage(dialog, context.getText(R.string.backup_share_dialog_keep_it_private_description), 6)
        IntentLauncher.addButton(dialog, context.getText(R.string.button_i_understand), null, false, false, null, 62)
        dialog.setNegativeButton(context.getText(R.string.button_go_back), true, null)
        return UnitResult.INSTANCE
    }
}
