/*
 * Each dialog becomes a popup handed to the host. show returns once the popup is handed over,
 * while showAndAwait waits for the answer the popup completes. The popup turns the button it was
 * closed with into a result and dismisses itself.
 */
package app.core

import kotlinx.coroutines.CompletableDeferred

/**
 * The container's [DialogScope]: each dialog is made the app-wide popup in front ([host]), which the
 * launcher activity showing it builds from [dialogs]. A newer dialog closes the one before.
 */
class PopupDialogScope(private val host: AppRepository, private val dialogs: AccountDialogs) : DialogScope {

    override suspend fun show(dialog: AccountDialogs.() -> ObjectFunction) {
        host.show(popup(dialogs.dialog(), CompletableDeferred()))
    }

    override suspend fun showAndAwait(dialog: AccountDialogs.() -> ObjectFunction): ActionSetupResult {
        val answer = CompletableDeferred<ActionSetupResult>()
        host.show(popup(dialogs.dialog(), answer))
        return answer.await()
    }

    /** A popup that shows spec until it closes, then completes answer with the button it closed with. */
    private fun popup(spec: ObjectFunction, answer: CompletableDeferred<ActionSetupResult>) = object : PopupBase() {
        override suspend fun invoke(activityContext: ActivityContext?): Any? {
            try {
                // activityContext must be a BaseLauncherActivity, or the cast throws; showIn
                // suspends until a button closes the dialog.
                val button = DialogControllerImpl.showIn(DialogManager(activityContext as BaseLauncherActivity), spec).button
                host.dismiss(this)
                // The button's ordinal picks the result, so both enums must list their values in
                // the same order. Once answer holds a value, complete returns false, so the
                // NEUTRAL set in finally changes nothing after a button.
                answer.complete(ActionSetupResult.values()[button.ordinal])
            } finally {
                // Replaced by a newer popup first: closed without a button.
                answer.complete(ActionSetupResult.NEUTRAL)
            }
            return UnitResult.INSTANCE
        }
    }
}
