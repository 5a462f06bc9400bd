/*
 * One-method interface returning a map from PackedId keys to ProfileQuery values.
 */
package app.core

/** The installed apps, by the item key their launch records store. */
interface InstalledAppSource {
    fun appsByKey(): Map<PackedId, ProfileQuery>
}
