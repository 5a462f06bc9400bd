/*
 * Contract for showing builder-described dialogs, either returning a handle at once or suspending
 * until the dialog closes.
 */
package app.core

/** Shows dialogs described by builder functions (DialogBuilder or BottomSheet receivers). */
interface DialogController {
    /** Makes the dialog the popup in front; the returned popup closes it again with [dismiss]. */
    fun show(spec: ObjectFunction): PopupBase

    /** Shows the dialog and returns once it has closed. */
    suspend fun showAndAwait(spec: ObjectFunction)

    /**
     * Closes a dialog that show returned.
     */
    fun dismiss(dialog: PopupBase, animate: Boolean)
}
