/*
 * Each invoke returns a new Job with no parent, whatever the kind.
 */
package app.core

import kotlinx.coroutines.Job

/** Creates the parent job of suggestion updates (kind 0) or of clearing them (kind 1). */
class SuggestionsLazyInitializer(private val controller: SuggestionsPreferenceController, private val kind: Int) : () -> Job {
    override fun invoke(): Job = Job()
}
