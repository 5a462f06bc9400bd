/*
 * Builds one dialog through DialogPopup: the lambda fills in the title and message from resources,
 * then hands the same builder to configure.
 */
package app.core

import android.content.Context

// Dialogs about the lock-screen accessibility service.
object ServiceDialogs {
    // Shows the title and text, then lets configure add the dialog's buttons.
    fun showBrokenServiceDialog(context: Context, repository: AppRepository, titleRes: Int, textRes: Int, configure: ObjectFunction) {
        DialogPopup.showDialog(repository, ObjectFunction { receiver ->
            val dialog = receiver as DialogBuilder
            dialog.setTitle(context.getText(titleRes))
            IntentLauncher.setMessage(dialog, context.getText(textRes), 6)
            configure.apply(dialog)
            // The lambda returns UnitResult.INSTANCE because an ObjectFunction must return an
            // object.
            UnitResult.INSTANCE
        })
    }
}
