/*
 * Because it is a fun interface, Kotlin callers can pass a lambda in its place.
 */
package app.core

/** Told when the popup adapter's rows change. */
fun interface AdapterListener {
    fun onItemsChanged(count: Int)
}
