package app.core

/** Shows dialogs over the launcher activity in front; each dialog is built from [AccountDialogs]. */
interface DialogScope {
    /** Shows the dialog without waiting for it to close. */
    suspend fun show(dialog: AccountDialogs.() -> ObjectFunction)

    /** Shows the dialog and returns the button it was closed with. */
    suspend fun showAndAwait(dialog: AccountDialogs.() -> ObjectFunction): ActionSetupResult
}
