/*
 * The && chain short-circuits in order, so the permission request runs only when the prompt is on
 * and the permission is missing; enabled is passed to that request.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** Prompt check run when the media items or the section are not ready: asks only while the prompt is on and the permission missing. */
internal class PromptCheckRunnable(
    private val promptEnabled: Boolean,
    private val monitor: BluetoothAudioMonitor,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        promptEnabled && monitor.isConnectPermissionMissing() && monitor.requestPermissionIfNeeded(enabled)
}
