/*
 * Exposes the excluded app queries as a StateFlow, so collectors always start from the current
 * set.
 */
package app.core

import kotlinx.coroutines.flow.StateFlow

/** The apps the user excluded from usage results. */
interface ExclusionStore {
    val keys: StateFlow<Collection<ProfileQuery>>
}
