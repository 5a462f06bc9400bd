/*
 * One suspending call that lists the built-in pack's anycon items.
 */
package app.core

// The anycon items of the built-in icon pack.
interface AnyconSource {
    suspend fun anyconItems(): List<AnyconItem>
}
