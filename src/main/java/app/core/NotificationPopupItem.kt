package app.core

/** A popup row of a related item that has a notification. */
class NotificationPopupItem(owner: AbstractIconItem, item: AbstractIconItem, val notification: PopupNotification,
        index: Int, enabled: Boolean, val selected: Boolean, val host: PopupHost, factory: PopupFactory,
        val iconCache: IconCache2) : PopupItem(owner, item, index, enabled, factory)
