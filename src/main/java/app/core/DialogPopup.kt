/*
 * Shows a dialog or a bottom sheet through a DialogManager and reports how it closed through a
 * CompletableDeferred. The companion functions create the popup and hand it to the repository. The
 * repository later calls invoke with the activity. Invoke lets configure fill in the builder or
 * sheet, then wraps the close callback that configure set. When the popup closes, that earlier
 * callback runs first, and finish then removes the popup from the repository and completes answer.
 * The await variants suspend on answer; the show variants return at once.
 */
package app.core

import kotlinx.coroutines.CompletableDeferred

/**
 * A popup that shows one dialog or bottom sheet, filled in by its function, over the activity
 * that takes it. When it closes, the popup leaves the repository and [answer] completes with the
 * answer it closed with and, for a sheet, the keys of the rows left selected.
 */
class DialogPopup(
    private val repository: AppRepository,
    private val configure: ObjectFunction,
    private val sheet: Boolean
) : PopupBase() {
    /**
     * Completed once by finish. A later completion attempt leaves the first value in place,
     * because CompletableDeferred keeps its first value.
     */
    val answer = CompletableDeferred<ActionPair>()

    /** Shows the dialog or sheet once; a closing callback the function set still runs first. */
    override suspend fun invoke(activityContext: ActivityContext): Any {
        // The attached flag makes repeated invokes do nothing, so each popup shows its dialog at
        // most once.
        if (attached) return UnitResult.INSTANCE
        attached = true
        // The activity context must be a BaseLauncherActivity; any other type fails the cast.
        val manager = DialogManager(activityContext as BaseLauncherActivity)
        if (sheet) {
            manager.showSheet { input ->
                val bottomSheet = input as BottomSheet
                // Configure runs before the callback is read, so the callback it installs is the
                // one that gets wrapped and kept.
                configure.apply(bottomSheet)
                val callback = bottomSheet.callback
                bottomSheet.callback = object : SuspendFunction {
                    override fun invoke(host: Any?, result: Any?, keys: Any?): Any? {
                        // The callback set by configure, if any, sees the close before the popup
                        // leaves the repository and the answer is published.
                        callback?.invoke(host, result, keys)
                        @Suppress("UNCHECKED_CAST")
                        finish(result as ActionSetupResult, keys as List<Any>)
                        return Unit
                    }
                }
                Unit
            }
        } else {
            manager.showDialog { input ->
                val builder = input as DialogBuilder
                configure.apply(builder)
                // The dismiss listener is wrapped the same way as the sheet callback. A plain
                // dialog has no row selection, so its answer always carries an empty key list.
                @Suppress("UNCHECKED_CAST")
                val listener = builder.dismissListener as ((Any?, Any?) -> Any?)?
                builder.dismissListener = { dialog: Any?, result: Any? ->
                    listener?.invoke(dialog, result)
                    finish(result as ActionSetupResult, emptyList())
                }
                Unit
            }
        }
        return UnitResult.INSTANCE
    }

    /**
     * The popup is removed from the repository before answer completes, so code resumed by an
     * awaiter no longer finds it shown.
     */
    private fun finish(result: ActionSetupResult, keys: List<Any>) {
        repository.dismiss(this)
        answer.complete(ActionPair(result, keys))
    }

    companion object {
        /** Shows a dialog, filled in by configure, as the current popup without waiting for it. */
        @JvmStatic
        fun showDialog(repository: AppRepository, configure: ObjectFunction): DialogPopup =
            DialogPopup(repository, configure, false).also { repository.show(it) }

        /** Shows a dialog like [showDialog] and suspends until it closes; gives its answer. */
        @JvmStatic
        suspend fun awaitDialog(repository: AppRepository, configure: ObjectFunction): ActionSetupResult =
            showDialog(repository, configure).answer.await().action

        /** Shows a bottom sheet, filled in by configure, as the current popup without waiting for it. */
        @JvmStatic
        fun showSheet(repository: AppRepository, configure: ObjectFunction): DialogPopup =
            DialogPopup(repository, configure, true).also { repository.show(it) }

        /** Shows a sheet like [showSheet] and suspends until it closes; gives its answer and selection. */
        @JvmStatic
        suspend fun awaitSheet(repository: AppRepository, configure: ObjectFunction): ActionPair =
            showSheet(repository, configure).answer.await()
    }
}
