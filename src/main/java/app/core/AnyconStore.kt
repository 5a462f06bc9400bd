/*
 * One suspending render call; its id loader may return null.
 */
package app.core

// Renders icons of the built-in icon style for icon specs.
interface AnyconStore {
    suspend fun renderIcon(item: IconSpec, scale: Int, size: Int, iconIdLoader: suspend () -> Int?): Any
}
