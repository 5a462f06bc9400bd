/*
 * Wraps its work as a suspend lambda and starts it directly in the caller's continuation. It
 * returns either the suspension marker or the block's result.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Rebuilds the search screen's list from its current results and publishes it. */
class RunSearchCoroutine(private val presenter: SearchToolbarPresenter, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        // The new state is stored before syncState, so the sync publishes the freshly loaded
        // items.
        presenter.currentState = presenter.loadItems()
        presenter.syncState()
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
