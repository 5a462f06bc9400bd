/*
 * delayMillis and delay are aliases of delayMs, so a write through any one of the three changes
 * all of them; the value starts at 0.
 */
package app.core

/** The current wait of a retry loop, in milliseconds; callers grow it between attempts. */
class BackoffState {
    var delayMs: Long = 0L
    var delayMillis: Long
        get() = delayMs
        set(value) { delayMs = value }
    var delay: Long
        get() = delayMs
        set(value) { delayMs = value }
}
