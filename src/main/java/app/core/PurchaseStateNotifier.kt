/*
 * Reloads the pro-status desync state into the holder, notifies its listeners, then clears the
 * holder's pending result.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PurchaseStateNotifier(val receiver: InviteStateHolder) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        val desyncState: ProStatusDesync = receiver.loadDesyncState()
        receiver.currentState = desyncState
        val listeners: ArrayList<ProStatusDesyncListener> = receiver.listenerHolder.listeners
        // Listeners are notified from the last to the first
        if (!listeners.isEmpty())
            for (i in listeners.indices.reversed())
                listeners[i].onStateChanged(desyncState)
        // This is cleared only after every listener has returned.
        receiver.pendingResult = null
    }
}
