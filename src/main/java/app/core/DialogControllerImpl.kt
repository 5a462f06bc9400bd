package app.core

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** DialogController over a DialogManager; sheets are used for specs that fill a BottomSheet. */
class DialogControllerImpl(val dialogManager: DialogManager) : DialogController {
    class Result(val button: DialogButton)

    private fun isSheet(spec: ObjectFunction) = (spec is DialogAction && spec.option == 1) || spec is BackupMenuDialog

    override fun show(spec: ObjectFunction): SheetDialog =
        if (isSheet(spec)) dialogManager.showSheet(spec) else dialogManager.showDialog(spec)

    override suspend fun showAndAwait(spec: ObjectFunction) {
        showForResult(spec)
    }

    override fun dismiss(dialog: SheetDialog, animate: Boolean) = dialog.dismiss()

    /** Shows the dialog and returns the button it closed with. */
    suspend fun showForResult(spec: ObjectFunction): Result = suspendCancellableCoroutine { cont ->
        val done = { answer: Any? ->
            val button = DialogButton.values()[(answer as? ActionSetupResult ?: ActionSetupResult.NEUTRAL).ordinal]
            if (cont.isActive) cont.resume(Result(button))
        }
        val wrapped = ObjectFunction { receiver ->
            spec.apply(receiver)
            when (receiver) {
                is DialogBuilder -> receiver.setOnDismissListener { _: Any?, answer: Any? -> done(answer) }
                is BottomSheet -> receiver.callback = object : SuspendFunction {
                    override fun invoke(host: Any?, answer: Any?, keys: Any?): Any? = done(answer)
                }
            }
            UnitResult.INSTANCE
        }
        val dialog = if (isSheet(spec)) dialogManager.showSheet(wrapped) else dialogManager.showDialog(wrapped)
        cont.invokeOnCancellation { dialog.dismiss() }
    }
}
