/*
 * Suspends until a pinned-shortcut listener resumes it, after registering that listener,
 * triggering a refresh and accepting the pin request; a refused request cancels with
 * UserCanceledShortcutCreationException.
 */
package app.core

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import kotlinx.coroutines.suspendCancellableCoroutine

class PinShortcutCreator internal constructor(
    private val host: AppComponent,
    private val request: LauncherApps.PinItemRequest,
    private val shortcutInfo: ShortcutInfo,
    private val profileQuery: ProfileQuery,
) {
    suspend operator fun invoke(): Any? {
        return suspendCancellableCoroutine { cont ->
            // Resumes the continuation once the pinned shortcut has been created.
            val listener = PinnedShortcutListener(host, cont, shortcutInfo, profileQuery)
            // The handler is installed before registration, so the listener is unregistered on any
            // cancellation, including the refused-request path below.
            cont.invokeOnCancellation { (host.shortcutSource as ShortcutSourceImpl).listeners.unregister(listener) }
            (host.shortcutSource as ShortcutSourceImpl).listeners.register(listener)
            host.refreshTrigger.trigger()
            if (!PinRequestCompat.accept(request)) cont.cancel(UserCanceledShortcutCreationException(0))
        }
    }
}
