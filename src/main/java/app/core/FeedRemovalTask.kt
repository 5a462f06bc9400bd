/*
 * Suspend function run in a coroutine scope. It never suspends and ignores the scope, answering
 * only from the shortcut's pinned and visible flags.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

// Whether a shortcut can go without asking: it is neither pinned nor shown anywhere.
class FeedRemovalTask(
    private val coordinator: ShortcutCoordinator,
    private val shortcut: DatabaseShortcutItem,
    private val updated: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = !shortcut.pinned && !shortcut.visible
}
