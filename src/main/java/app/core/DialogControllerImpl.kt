/*
 * Turns each dialog spec into a popup placed on the host, which the host later invokes with an
 * activity context. The popup's invoke shows the spec through a DialogManager and suspends until
 * the dialog closes. It then removes itself from the host and completes its deferred answer.
 * showForResult awaits that answer, while show returns the popup without awaiting it. dismiss
 * closes the on-screen dialog before asking the host to drop the popup.
 */
package app.core

import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * DialogController over the app-wide popup holder: each dialog is made the popup in front, which
 * the launcher activity showing popups builds; sheets are used for specs that fill a BottomSheet.
 */
class DialogControllerImpl(val host: AppRepository) : DialogController {
    class Result(val button: DialogButton)

    /** The popup of one dialog; [shown] is the dialog on screen once an activity shows it. */
    private inner class DialogPopup(val spec: ObjectFunction, val answer: CompletableDeferred<Result>) : PopupBase() {
        var shown: SheetDialog? = null

        override suspend fun invoke(activityContext: ActivityContext?): Any? {
            try {
                // The cast needs a BaseLauncherActivity. shown is filled as soon as the dialog
                // exists, so dismiss can reach it while invoke is still suspended.
                val result = showIn(DialogManager(activityContext as BaseLauncherActivity), spec) { shown = it }
                host.dismiss(this)
                answer.complete(result)
            } finally {
                // Replaced by a newer popup first: closed without a button.
                answer.complete(Result(DialogButton.NEUTRAL))
            }
            return UnitResult.INSTANCE
        }
    }

    override fun show(spec: ObjectFunction): PopupBase = DialogPopup(spec, CompletableDeferred()).also { host.show(it) }

    override suspend fun showAndAwait(spec: ObjectFunction) {
        showForResult(spec)
    }

    override fun dismiss(dialog: PopupBase, animate: Boolean) {
        (dialog as? DialogPopup)?.shown?.dismiss()
        host.dismissDialog(dialog, animate)
    }

    /** Shows the dialog and returns the button it closed with. */
    suspend fun showForResult(spec: ObjectFunction): Result {
        val answer = CompletableDeferred<Result>()
        host.show(DialogPopup(spec, answer))
        // Suspends until the popup completes answer, either with the closing button or with
        // NEUTRAL if its invoke ended early.
        return answer.await()
    }

    companion object {
        /**
         * Specs that are a DialogAction with option 1, or a BackupMenuDialog, open as a bottom
         * sheet; every other spec opens as a dialog.
         */
        private fun isSheet(spec: ObjectFunction) = (spec is DialogAction && spec.option == 1) || spec is BackupMenuDialog

        /** Shows the dialog with the activity's dialog manager and returns the button it closed with. */
        suspend fun showIn(dialogManager: DialogManager, spec: ObjectFunction, onShown: (SheetDialog) -> Unit = {}): Result =
            suspendCancellableCoroutine { cont ->
                val done = { answer: Any? ->
                    val button = DialogButton.values()[(answer as? ActionSetupResult ?: ActionSetupResult.NEUTRAL).ordinal]
                    if (cont.isActive) cont.resume(Result(button))
                }
                // done maps an ActionSetupResult to the DialogButton with the same ordinal, so the
                // two enums must list their entries in matching order (ordinal 1 gives NEGATIVE).
                // Any other answer counts as ActionSetupResult.NEUTRAL. The isActive check means
                // the coroutine resumes at most once, and closes after cancellation are ignored.
                val wrapped = ObjectFunction { receiver ->
                    spec.apply(receiver)
                    // Installed after spec runs, so for a BottomSheet this assignment replaces any
                    // callback the spec set.
                    when (receiver) {
                        is DialogBuilder -> receiver.setOnDismissListener { _: Any?, answer: Any? -> done(answer) }
                        is BottomSheet -> receiver.callback = object : SuspendFunction {
                            override fun invoke(host: Any?, answer: Any?, keys: Any?): Any? = done(answer)
                        }
                    }
                    UnitResult.INSTANCE
                }
                val dialog = if (isSheet(spec)) dialogManager.showSheet(wrapped) else dialogManager.showDialog(wrapped)
                onShown(dialog)
                // If the awaiting coroutine is cancelled, the dialog is closed as well, so it does
                // not stay open for a caller that stopped waiting.
                cont.invokeOnCancellation { dialog.dismiss() }
            }
    }
}
