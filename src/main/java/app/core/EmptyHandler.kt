/*
 * A single-method interface, so Kotlin callers can pass a lambda wherever one is needed.
 */
package app.core

/** Called when a popup has nothing left to show. */
fun interface EmptyHandler {
    fun onEmpty()
}
