/*
 * Runs one shortcuts refresh: a check on the default dispatcher gates all work, with one retry
 * through a different check after ten seconds. While the flag controller is off, it runs a
 * DispatcherHolder2 built from the save-system context and turns the flag on only if that
 * succeeds. Otherwise it fetches shortcuts and saves any non-empty result.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

private class ShortcutsUpdateJob(private val manager: AppComponent2) {

    suspend fun run() {
        var continueExecution = withContext(Dispatchers.Default) {
            manager.checkShortcuts()
        }

        // If the first check fails, wait and check once more before giving up
        if (!continueExecution) {
            delay(10000L)

            continueExecution = withContext(Dispatchers.Default) {
                manager.checkPending()
            }

            if (!continueExecution) return
        }

        if (!manager.flagController.isEnabled()) {
            val entries = DispatcherHolder2(
                manager.saveSystemContext.context,
                manager.saveSystemContext.database,
                manager.saveSystemContext.fileStore,
                manager.saveSystemContext.configStore,
                manager.saveSystemContext.listener
            )

            // If run() returns false the flag stays off, so the next execution takes this branch
            // again instead of fetching shortcuts.
            if (entries.run()) {
                manager.flagController.set(true)
            }
            return
        }

        val priced = manager.shortcutsProvider
        val configStore = priced.configStore
        val appsService = priced.appsService
        val request = ShortcutsRequest(configStore, 5, appsService)
        // runInterruptible lets cancelling the coroutine interrupt the thread running the blocking
        // request.
        val shortcuts = runInterruptible {
            request()
        }

        if (shortcuts.isNotEmpty()) {
            Logger2.info("onNougatShortcutsChanged: %s", shortcuts)
            manager.shortcutsRepository.update(shortcuts)
        }
    }
}
