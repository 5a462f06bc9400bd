/*
 * Asks the source for its purchase items again and passes a failed result to the error reporter.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fetches the purchases again from their source, reporting a failure. */
class PurchaseRestoreTask(private val source: Marker8, private val reporter: ErrorReporter, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * A source that is not an EmailApiImpl makes the call do nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (source as? EmailApiImpl)?.fetchPurchaseItems()?.onFailure { reporter.report(it, null) }
    }
}
