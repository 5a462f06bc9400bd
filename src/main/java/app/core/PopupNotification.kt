/*
 * Wraps a posted status-bar notification with the item key it belongs to, its summary flag and an
 * optional follow-up request.
 */
package app.core

import android.service.notification.StatusBarNotification

/** A posted notification as a popup shows it. */
class PopupNotification(val statusBarNotification: StatusBarNotification, val itemKey: ProfileQuery,
        val isSummary: Boolean, var followUp: PopupRequest? = null) {
    var seen = false

    fun loadDetails() = NotificationModel.Details(followUp)
}
