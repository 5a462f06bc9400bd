/*
 * Because the call is suspend, it may wait while the prompt is shown.
 */
package app.core

/**
 * Asks the user for a runtime permission and reports whether it is held afterwards.
 */
interface PermissionRequester {
    suspend fun requestPermission(permission: String): Boolean
}
