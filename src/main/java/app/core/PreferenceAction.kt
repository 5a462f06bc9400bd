/*
 * Wraps a suspend block as a two-argument function that a flow builder calls with its collector.
 * The block debounces against the previous query, stores the loaded suggestions on the controller,
 * then emits them.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Flow block of one suggestions query: waits out typing, then loads and emits the suggestions for the query. */
class PreferenceAction(private val controller: SuggestionsPreferenceController, private val query: String,
        private val previousQuery: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : Function2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? = suspend {
        controller.debounceSuggestions(query, previousQuery)
        // Stored before emitting, so the controller already holds the list the collector receives.
        controller.suggestions = controller.load(query)
        (collector as FlowCollector<Any?>).emit(controller.suggestions)
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
