/*
 * Singleton of static helpers: one logs a failure under a fixed tag, one launches a coroutine in a
 * scope, and one runs a block in another context.
 */
package app.core

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Coroutine launching and error reporting shared by the callback adapters.
object Helpers {
    @JvmStatic
    fun reportException(e: Throwable) {
        Log.e("Helpers", "Database operation failed", e)
    }

    /**
     * A null context falls back to EmptyCoroutineContext, so the job runs in the scope's own
     * context.
     */
    @JvmStatic
    fun launchTask(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /**
     * Suspends until block finishes in the given context, then returns its value.
     */
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
