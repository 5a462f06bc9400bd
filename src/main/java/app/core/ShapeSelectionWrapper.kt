/*
 * Guards a one-time computation with a coroutine mutex. The done flag, not a null check, marks
 * completion, so a block that returns null still runs only once.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shape choice whose value a suspend block computes once; every caller of resolve gets that one
 * result, and callers arriving while it runs wait for it.
 */
class ShapeSelectionWrapper(private val block: suspend () -> Any?) {
    private val lock = Mutex()
    private var done = false
    private var value: Any? = null

    /** The computed value; the argument is not used. */
    suspend fun resolve(unused: Any?): Any? = lock.withLock {
        if (!done) {
            // If the block throws, done stays false and the lock is released, so the next caller
            // runs the block again.
            value = block()
            done = true
        }
        value
    }
}
