package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Rebuilds the bulk icon list (supported and missing icons) and publishes it. */
internal class LoadMissingIcons(private val model: BulkIconEditViewModel, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        model.currentState = model.buildItems()
        model.syncState()
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
