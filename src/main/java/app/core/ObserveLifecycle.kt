package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref

/**
 * Registers an observer built with the ON_START and ON_STOP events on the lifecycle
 * and suspends until resumed or cancelled.
 * On exit the launched job is cancelled and the observer is removed.
 */
suspend fun CoroutineScope2.observeLifecycle(
    lifecycleOwner: LifecycleTracker,
    block: LifecycleBlock,
) {
    // A destroyed lifecycle never emits start or stop again, so registering an observer would only
    // suspend forever.
    if (lifecycleOwner.currentState == LifecycleState.DESTROYED) {
        return
    }
    val jobRef = Ref.ObjectRef<kotlinx.coroutines.Job>()
    val observerRef = Ref.ObjectRef<LifecycleCallback>()
    try {
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val continuation = Upstream(1, uCont.intercepted())
            continuation.initCancellability()
            val observer = LifecycleJobObserver(
                androidx.lifecycle.Lifecycle.Event.ON_START, jobRef, this@observeLifecycle,
                androidx.lifecycle.Lifecycle.Event.ON_STOP,
                continuation,
                Locks.create(),
                block,
            )
            // The observer is stored before registering so the finally block can remove it even if
            // suspension is cancelled.
            observerRef.element = observer
            lifecycleOwner.addObserver(observer)
            continuation.getResult()
        }
    } finally {
        // Cleanup runs on normal resume, failure and cancellation alike, so no job or observer
        // outlives this call.
        jobRef.element?.cancel(null)
        observerRef.element?.let(lifecycleOwner::removeObserver)
    }
}
