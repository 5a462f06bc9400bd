package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Flow block of one suggestions query: waits out typing, then emits the current suggestions. */
class PreferenceAction(private val controller: SuggestionsPreferenceController, private val query: String,
        private val previousQuery: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : Function2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? = suspend {
        controller.debounceSuggestions(query, previousQuery)
        (collector as FlowCollector<Any?>).emit(controller.suggestions)
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
