/*
 * Suspending popup action. It casts the context to the launcher activity and builds a dialog with
 * an optional title, the message and an OK button, then returns Unit.
 */
package app.core


/** Popup showing a titled text with an OK button. */
open class TextDialog(val title: CharSequence?, val text: CharSequence) : PopupBase() {
    override suspend fun invoke(activityContext: ActivityContext?): Any? {
        // A null context, or a context of any other type, makes this cast throw.
        val activity = activityContext as BaseLauncherActivity
        DialogManager(activity).showDialog { receiver ->
            val dialog = receiver as DialogBuilder
            // A null title leaves the dialog without a title.
            if (title != null) dialog.setTitle(title)
            IntentLauncher.setMessage(dialog, text, 6)
            IntentLauncher.addButton(dialog, activity.getText(dralalio.launcher.R.string.button_okay), null, false, false, null, 62)
            UnitResult.INSTANCE
        }
        return UnitResult.INSTANCE
    }
}
