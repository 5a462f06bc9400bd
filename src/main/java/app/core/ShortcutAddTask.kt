/*
 * A coroutine body that answers from the shortcut's pinned field alone. It never suspends, so the
 * coordinator gets its answer at once.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

// Whether a shortcut leaving the app list stays elsewhere (pinned), so only its flag is cleared.
class ShortcutAddTask(
    private val coordinator: ShortcutCoordinator,
    private val shortcut: DatabaseShortcutItem,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = shortcut.pinned
}
