/*
 * Flow body that emits the items an action yields.
 */
package app.core

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Flow body for ActionBinder.getItems when no collection is held: runs the binder's item action
 * and emits the items it returns one by one.
 */
class ItemsSupplier(private val owner: ActionBinder, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = owner.createItems()
        // coroutineScope returns only after every child the action launched finishes; a
        // non-Iterable result makes the cast throw.
        val items = coroutineScope { action.invoke(this) } as Iterable<*>
        for (item in items) {
            // Each emit suspends until collected, so items go out in iteration order.
            collector.emit(item)
        }
    }
}
