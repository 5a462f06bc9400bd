/*
 * Declares a single suspending refresh call for a theme-dependent object to implement.
 */
package app.core

/**
 * Something that works its theme out again, off the caller's thread if it likes, when the
 * settings behind it change.
 */
interface ThemeSettingsHost {
    suspend fun refresh()
}
