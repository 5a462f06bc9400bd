/*
 * Lets Java code run a suspend block that arrives as a plain object: the block is cast to a
 * scope-receiver suspend lambda and run through withContext. It also wraps an executor as a
 * coroutine dispatcher.
 */
package app.core

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

/** Runs compiled suspend blocks (Function2 of scope and continuation) on a given context. */
object CoroutineHelpers {
    /**
     * The cast checks only the Function2 shape at run time, so any other object fails here with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun runWithContext(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Any): Any? = runWithContext(context, block)

    @JvmStatic
    fun asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
