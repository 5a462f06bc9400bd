/*
 * Ties a suspend block to a pair of lifecycle events, with type aliases and small helpers used
 * alongside. The observer keeps the running job in the shared jobRef and cancels it on stopEvent.
 * It resumes done on ON_DESTROY, so whoever holds that continuation continues once the lifecycle
 * ends.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

typealias LifecycleTracker = Lifecycle
typealias LifecycleState = Lifecycle.State
typealias LifecycleCallback = LifecycleEventObserver
typealias LifecycleBlock = suspend CoroutineScope.() -> Unit

/** The continuation's result for Kotlin callers (the library keeps getResult internal). */
fun Upstream.getResult(): Any? = result()

object Locks {
    fun create(): Mutex = Mutex()
}

/** Runs the block in a new job on each start event and cancels it on the stop event; resumes done when the lifecycle is destroyed. */
class LifecycleJobObserver(
    private val startEvent: Lifecycle.Event,
    private val jobRef: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val stopEvent: Lifecycle.Event,
    private val done: kotlin.coroutines.Continuation<Unit>,
    private val mutex: Mutex,
    private val block: LifecycleBlock,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            // Each run holds the mutex, so a new start waits for an earlier block that is still
            // running. coroutineScope keeps the lock until the block's child coroutines have
            // finished too.
            jobRef.element = scope.launch { mutex.withLock { coroutineScope { block() } } }
            // Returning here means a start event is never also handled as a stop or destroy.
            return
        }
        if (event == stopEvent) {
            jobRef.element?.cancel()
            jobRef.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) done.resumeWith(Result.success(Unit))
    }
}
