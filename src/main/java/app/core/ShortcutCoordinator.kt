/*
 * Adds, hides and removes shortcut items. processShortcutRequest resolves an item through
 * shortcutSource, compares its flag-200 state with the requested one, and then either sets the
 * flag or clears it and removes the item. Before each change, DialogPopup awaits a ShortcutUiTask
 * dialog on uiDispatcher, and the step goes ahead only on ActionSetupResult.POSITIVE. When removal
 * throws NougatShortcutOpException, handleShortcutException picks a message, a dialog or an error
 * report based on isAllowed and hasShortcutAccess.
 */
package app.core

import android.content.Context
import android.database.SQLException
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog

class ShortcutCoordinator(
    val context: Context,
    val uiDispatcher: AppRepository,
    val shortcutSource: DrawerState,
    @JvmField val feedProvider: PrefsHelper,
    val shortcutOps: ModelType24,
    val shortcutChecker: EventHandler,
    val errorReporter: ErrorReporter
) {
    suspend fun isShortcutAllowed(shortcut: DatabaseShortcutItem): Boolean {
        return DialogPopup.awaitDialog(
            uiDispatcher, ShortcutUiTask(shortcut, 3)) ==
            ActionSetupResult.POSITIVE
    }

    /**
     * Resolution failures are reported and yield null. A non-null result comes only from the
     * publicUsage path when the updated item keeps flag 200, or from the IO-check path after the
     * dialog is confirmed.
     */
    suspend fun processShortcutRequest(shortcut: AbstractIconItem, publicUsage: Boolean): DatabaseShortcutItem? {
        val result: DatabaseShortcutItem
        try {
            result = shortcutSource.resolveShortcut(shortcut, null)
        } catch (exception: ShortcutCreationException) {
            errorReporter.handle(exception, null)
            return null
        }
        // If the flag already matches the requested state, nothing changes, and the mismatch is
        // reported as an illegal state.
        if (result.hasFlag200() == publicUsage) {
            errorReporter.handle(IllegalStateException("ShownInAppList already set"), null)
            return null
        }
        if (publicUsage) {
            val newShortcut = shortcutSource.updateShortcut(result, true)
            val set = feedProvider.shownList
            // The shown list is checked against the resolved item, but the dialog is shown for the
            // updated one. The entry is removed only if both conditions hold.
            if (set.contains(result) && isShortcutVisible(newShortcut)) {
                set.remove(result)
            }
            // updateShortcut can return an item without flag 200. In that case the request counts
            // as failed.
            return if (!newShortcut.hasFlag200()) null else newShortcut
        }
        // If the IO task returns true, dialog 3 must confirm before the flag is cleared. If it
        // returns false, the removal path below runs and always ends with null.
        if (withContext(Dispatchers.IO, ShortcutAddTask(this, result, null))) {
            if (!isShortcutAllowed(result)) {
                return null
            }
            return shortcutSource.updateShortcut(result, false)
        }
        if (!shouldRemoveShortcut(result, null, true)) {
            return null
        }
        try {
            val hiddenShortcut = shortcutSource.updateShortcut(result, false)
            shortcutSource.removeShortcut(hiddenShortcut, false)
        } catch (exception: NougatShortcutOpException) {
            handleShortcutException(result, exception, false)
        }
        return null
    }

    suspend fun isShortcutVisible(shortcut: DatabaseShortcutItem): Boolean =
        DialogPopup.awaitDialog(uiDispatcher, ShortcutUiTask(shortcut, 4)) == ActionSetupResult.POSITIVE

    suspend fun removeShortcut(shortcut: DatabaseShortcutItem) = handleShortcutRemoval(shortcut)

    /**
     * Flagged items go through processShortcutRequest with publicUsage false. Unflagged items are
     * removed directly once shouldRemoveShortcut agrees.
     */
    suspend fun handleShortcutRemoval(shortcut: DatabaseShortcutItem) {
        if (shortcut.hasFlag200()) {
            processShortcutRequest(shortcut, false)
        } else if (shouldRemoveShortcut(shortcut, null, false)) {
            try {
                shortcutSource.removeShortcut(shortcut, false)
            } catch (toRemove: NougatShortcutOpException) {
                handleShortcutException(shortcut, toRemove, false)
            }
        }
    }

    suspend fun hasShortcutAccess(): Boolean {
        // trySetDefaultLauncher2 runs before the access check. Its state is used only to report
        // the case where access fails but the state is not STILL_NOT_DEFAULT. The check result is
        // returned either way.
        var state = shortcutChecker.trySetDefaultLauncher2()
        var result = withContext(Dispatchers.Default, suspendBlock<Boolean>(DefaultLauncherCheck(this, null)))
        if (!result && state != SetDefaultResult.STILL_NOT_DEFAULT) {
            errorReporter.handle(IllegalStateException("No shortcut access but launcher is default"), null)
        }
        return result
    }

    suspend fun showShortcutMessage(shortcut: DatabaseShortcutItem) {
        val message: CharSequence
        // Nonzero label flags or a disabled feature flag select a fixed string without checking
        // access. Without access, no dialog is shown.
        if (shortcut.labelBits.flags != 0 || !FeatureFlags.shortcutAccessEnabled) {
            message = context.getString(NPFog.d(2141457900))
        } else if (!hasShortcutAccess()) {
            return
        } else {
            val shortcutName = withContext(Dispatchers.Default,
                suspendBlock<String?>(ShortcutLookup(this, shortcut.key, shortcut.name, null)))
            // Falls back to a fixed string when the shortcut lookup returns null or empty.
            message = if (!shortcutName.isNullOrEmpty()) shortcutName else context.getString(NPFog.d(2141457856))
        }
        DialogPopup.showDialog(uiDispatcher, UiActionDispatcher(16, message))
    }

    /**
     * The order of checks decides the answer: the argument conflict throws first, then a flagged
     * item not being removed from a feed passes at once. Next, a custom action with no shown list
     * or an empty visitor passes, then the IO feed task, and finally dialog 5.
     */
    suspend fun shouldRemoveShortcut(
        shortcut: DatabaseShortcutItem,
        updated: ShownShortcutList?,
        removeFromFeed: Boolean
    ): Boolean {
        if (removeFromFeed && updated != null) {
            throw IllegalArgumentException("If the shortcut is getting removed from the app list, it cannot be removed from a feed at the same time.")
        } else if (shortcut.hasFlag200() && !removeFromFeed) {
            return true
        } else {
            if (shortcut.isCustomAction()) {
                val shortcutNames = feedProvider.getShownList(shortcut, false)
                if (shortcutNames == null || shortcutNames.visitor.isEmpty()) {
                    return true
                }
            }
            // A SQLException from the feed task is swallowed, so the decision falls to the dialog.
            if (updated != null) {
                try {
                    if (withContext(Dispatchers.IO, FeedRemovalTask(
                            this, shortcut, updated, null))) {
                        return true
                    }
                } catch (exception: SQLException) {
                    // Ignored; falls through to the check below
                }
            }
            return DialogPopup.awaitDialog(
                uiDispatcher,
                ShortcutUiTask(shortcut, 5)) ==
                ActionSetupResult.POSITIVE
        }
    }

    /**
     * If the item is not allowed, a message is shown. If it is allowed and access exists, dialog 2
     * is shown for publicUsage and otherwise the exception is reported. If it is allowed but has
     * no access, nothing happens.
     */
    suspend fun handleShortcutException(shortcut: DatabaseShortcutItem, exception: NougatShortcutOpException, publicUsage: Boolean) {
        if (!shortcut.isAllowed()) {
            showShortcutMessage(shortcut)
        } else if (hasShortcutAccess()) {
            if (publicUsage) {
                DialogPopup.showDialog(uiDispatcher, ShortcutUiTask(shortcut, 2))
            } else {
                errorReporter.report(exception, null)
            }
        }
    }
}
