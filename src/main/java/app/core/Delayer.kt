/*
 * Wraps the coroutine delay in an open class so a subclass can override how waiting is done; the
 * call suspends and can be cancelled.
 */
package app.core

/** Suspends for a while; lets callers wait without blocking a thread. */
open class Delayer {
    open suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
