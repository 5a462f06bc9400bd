/*
 * Contract for applying an icon choice to an item; implementations may suspend while they store
 * it.
 */
package app.core

/** Applies an icon request to an item: the chosen icon (null resets it) and whether it is kept. */
interface IconRequestRepository {
    suspend fun submit(item: AbstractIconItem, icon: Any?, keep: Boolean)
}
