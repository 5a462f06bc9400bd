/*
 * Looks up a loaded icon item by its request; a null request gives null. Access is locked because
 * WeakHashMap is not thread-safe.
 */
package app.core

import java.util.WeakHashMap

/** Icon items already loaded per request, kept only while the request object lives. */
object RequestCache {
    private val loaded = WeakHashMap<Any, AbstractIconItem>()

    fun loadRequest(request: Any?): AbstractIconItem? = request?.let { synchronized(loaded) { loaded[it] } }
}

/** A request that loads the icon item it stands for; null when there is none. */
interface SnackbarRequest {
    suspend fun load(): AbstractIconItem?
}
