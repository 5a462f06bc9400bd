/*
 * Turns the callback-style runAsync into a suspend call. The caller's continuation is wrapped and
 * passed in. If runAsync returns COROUTINE_SUSPENDED, the caller suspends until resumed; otherwise
 * the value is returned at once.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspending form of ItemRepository.runAsync for Kotlin callers.
suspend fun ItemRepository.runAsync(id: Int, action: ObjectFunction): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> runAsync(id, action, SaveContinuationAdapter(cont)) }

/** The same on a runner handed out as Marker2 (the item repository). */
suspend fun Marker2.runAsync(id: Int, action: ObjectFunction): Any? = (this as ItemRepository).runAsync(id, action)

private class SaveContinuationAdapter(val delegate: Continuation<Any?>) : SaveContinuation {
    override val context get() = delegate.context
    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
}
