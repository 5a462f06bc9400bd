package app.core

/** Shows dialogs described by builder functions (DialogBuilder or BottomSheet receivers). */
interface DialogController {
    fun show(spec: ObjectFunction): SheetDialog

    /** Shows the dialog and returns once it has closed. */
    suspend fun showAndAwait(spec: ObjectFunction)

    fun dismiss(dialog: SheetDialog, animate: Boolean)
}
