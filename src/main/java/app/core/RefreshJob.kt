/*
 * Runs a suspend block directly on the caller's continuation, without dispatching; the block loads
 * the screen's items into currentState and then calls syncState.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Reloads the voting list and publishes it. */
class RefreshJob(private val screen: AnyconVotingScreen, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        // syncState comes after the assignment, so it sees the new items.
        screen.currentState = screen.loadItems()
        screen.syncState()
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
