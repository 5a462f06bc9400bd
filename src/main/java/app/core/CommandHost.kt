/*
 * A StateFlow supplies the latest loader; calling its suspend load fetches the value.
 */
package app.core

import kotlinx.coroutines.flow.StateFlow

// A host exposing the current launcher state, which loads on demand.
interface CommandHost {
    val launcherState: StateFlow<LoadableState>

    fun interface LoadableState {
        suspend fun load(): Any?
    }
}
