/*
 * One call exposing a flow of icon setting change events.
 */
package app.core

import kotlinx.coroutines.flow.Flow

// Icon settings whose changes the icon loader follows.
interface AnyconSettings {
    fun iconChanges(): Flow<Any?>
}
