/*
 * Coroutine block that runs showPromptIfNeeded in a suspend lambda started directly on the given
 * continuation, without a dispatcher hop. invoke returns the call's result when it finishes at
 * once, or COROUTINE_SUSPENDED when it suspends.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Coroutine block that shows the audio monitor's prompt when it is needed. */
class MonitorUpdateTask(private val monitor: BluetoothAudioMonitor, private val enabled: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : Function2 {
    /**
     * continuation must be a Continuation, or the cast throws ClassCastException; scope is never
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
            suspend { monitor.showPromptIfNeeded(enabled) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
