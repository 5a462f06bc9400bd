/*
 * Suspends; both the command and the result are untyped Any?, and either may be null.
 */
package app.core

/**
 * Repository of the launcher's own items; it can add a shortcut that runs a launcher command.
 */
interface LauncherRepository {
    suspend fun createCommandShortcut(command: Any?): Any?
}
