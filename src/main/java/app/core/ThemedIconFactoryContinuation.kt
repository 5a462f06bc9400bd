/*
 * Prompts for email verification through the manager's verifier, which must be an EmailVerifier.
 */
package app.core

internal suspend fun CoroutineScope2.notifyIfNeeded(tif: NotificationChannelManager) {
    (tif.emailVerifier as EmailVerifier).promptIfUnverified()
}
