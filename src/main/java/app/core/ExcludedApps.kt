/*
 * Process-wide mutable map keyed by app key, exposed to Java callers as a static field.
 */
package app.core

// Apps left out of icon voting, by app key.
object ExcludedApps {
    @JvmField
    val byKey = HashMap<Any?, Any?>()
}
