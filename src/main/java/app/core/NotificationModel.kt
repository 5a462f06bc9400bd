/*
 * Popup model for one notification, carrying its display settings and a State.
 */
package app.core

/** A notification block of a popup. */
class NotificationModel(val notification: PopupNotification, owner: AbstractIconItem, val details: Details,
        val query: ItemQuery, val expanded: Boolean, val dismissible: Boolean, val iconCache: IconCache2,
        val textStyle: Int, val colors: IntArray, val actions: Boolean) : PopupModel(owner) {
    /**
     * isEmpty is true only for a seen notification that is not a group summary.
     */
    val state = State(!notification.isSummary && notification.seen)

    class Details(val request: PopupRequest?)
    class State(val isEmpty: Boolean)
}
