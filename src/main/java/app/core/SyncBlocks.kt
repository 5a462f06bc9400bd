/*
 * Suspend blocks run in a coroutine scope for a sync or an icon load, each touching only the
 * objects it was built with and ignoring the scope. ApplySyncBlock writes a diff through the
 * variant holder, and PublishSyncBlock clears the item repository's cached items. ApplyIconBlock
 * and ClearIconBlock set or null out an icon target's icon.
 */
package app.core

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Writes a sync's removed and changed entries to the database.
class ApplySyncBlock(
    private val repo: ItemRepository, private val request: SyncRequest, private val collector: ChangeCollector,
    private val holder: VariantHolder, private val diff: SyncDiff, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Removed entries are deleted before changed ones are written. The diff is returned as the
        // block's result, so the caller gets it back.
        holder.deleteRemovedEntries(diff)
        holder.applyChangedEntries(diff)
        return diff
    }
}

// After a sync, drops the repository's cached items so readers see the new entries.
class PublishSyncBlock(private val holder: VariantHolder, private val diff: SyncDiff, private val mode: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * holder.target must be an ItemRepository, or the cast throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (holder.target as ItemRepository).invalidateCachedItems()
    }
}

// Shows a loaded icon in its target.
class ApplyIconBlock(private val target: IconTarget, private val icon: Drawable, private val request: IconLoadRequest, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.setIcon(icon)
    }
}

// Clears the icon of a request whose load failed.
class ClearIconBlock(private val request: IconLoadRequest, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * request.iconTarget must be an IconTarget, or the cast throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (request.iconTarget as IconTarget).setIcon(null)
    }
}
