/*
 * Implements PopupDataSource by paging an icon item's notification group into NotificationModel
 * rows.
 */
package app.core

/** Loads an item's popup entries from the notification store: its notifications from the query's offset, at most its limit. */
class NotificationEntrySource(private val notifications: IconCache2, private val config: PopupConfig) : PopupDataSource {
    override suspend fun load(item: AbstractIconItem, query: ItemQuery): List<NotificationModel> {
        // An item with no group gives an empty page, not an error.
        val group = notifications.findGroup(item.key) ?: return emptyList()
        // Offset 2 with limit 3 over ten notifications yields the third to fifth; each model is
        // built expanded and is dismissible when the system marks it clearable.
        return group.notifications.drop(query.offset).take(query.limit).map {
            NotificationModel(it, item, it.loadDetails(), query, true, it.statusBarNotification.isClearable, config.iconCache,
                    config.textStyle, config.colors, config.actions)
        }
    }
}
