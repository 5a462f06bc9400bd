/*
 * When pending differs from committed, it runs an ActionHandler2 over the request's items through
 * the listener's animation.
 */
package app.core

suspend fun PurchaseSyncCoroutine(request: SyncRequest, listener: TouchListener) {
    if (request.pending != request.committed) {
        val runnable = listener.animation
        val function2 = ActionHandler2(listener, 9, request)
        runnable.runOnList(request.items, function2 as suspend (List<Any?>) -> List<ClickEvent>)
    }
}
