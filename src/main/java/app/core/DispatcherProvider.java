/*
 * Supplies the dispatcher that database queries run on when no transaction is active. It is
 * created once per store from its query executor and cached under the "QueryDispatcher" key.
 */
package app.core;

// The dispatcher database queries run on when no transaction is active.
public final class DispatcherProvider {
    public static kotlinx.coroutines.CoroutineDispatcher defaultDispatcher(RoomStore db) {
        Object cached = db.dispatcherCache.get("QueryDispatcher");
        // The first call creates and stores the dispatcher; later calls get the same instance back
        // from the cache.
        if (cached == null) {
            cached = CoroutineBuilders.fromExecutor(db.queryExecutor);
            db.dispatcherCache.put("QueryDispatcher", cached);
        }
        return (kotlinx.coroutines.CoroutineDispatcher) cached;
    }
}
