/*
 * Suspends until the entries for the item and query are loaded.
 */
package app.core

/** Loads the notification entries shown in an item's popup. */
interface PopupDataSource {
    suspend fun load(item: AbstractIconItem, query: ItemQuery): List<NotificationModel>
}
