/*
 * Mutable collector of notification settings. build copies them all into a new platform
 * Notification.Builder for the channel, creates the notification, then applies the flag bits
 * gathered by setGroupSummary. Settings may change between builds.
 */
package app.core

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon

/** Collects a notification's settings and builds it on the channel it names. */
class NotificationBuilder(val context: Context, private val channelId: String) {
    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var largeIcon: Bitmap? = null
    /**
     * Bits to force on and to force off after building; a bit present in both ends up off.
     */
    private var flagsSet = 0
    private var flagsCleared = 0
    var isOngoing = false
    var priority = 0
    /** The time of posting as text; it is shown as the sub text, as showWhen may hide the stamp. */
    var whenTime: CharSequence? = null
    var category: String? = null
    var setOnlyAlertOnce = false
    var smallIcon: Icon? = null
    var visibility = 0
    var showWhen = true
    var localOnly = false
    var groupKey: String? = null

    fun setContentTitle(title: CharSequence) {
        this.title = title
    }

    fun setContentText(text: CharSequence) {
        this.text = text
    }

    fun setLargeIcon(bitmap: Bitmap) {
        largeIcon = bitmap
    }

    /** Sets or clears the given Notification flag bits on the built notification. */
    fun setGroupSummary(flag: Int, enabled: Boolean) {
        if (enabled) flagsSet = flagsSet or flag else flagsCleared = flagsCleared or flag
    }

    /**
     * Suppression covers setPriority, which is deprecated from API 26 on in favour of channel
     * importance.
     */
    @Suppress("DEPRECATION")
    fun build(): Notification {
        // This constructor needs API 26. Null title, text, sub text, category and group pass
        // straight through and leave those parts unset.
        val builder = Notification.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(isOngoing)
            .setPriority(priority)
            .setSubText(whenTime)
            .setCategory(category)
            .setOnlyAlertOnce(setOnlyAlertOnce)
            .setVisibility(visibility)
            .setShowWhen(showWhen)
            .setLocalOnly(localOnly)
            .setGroup(groupKey)
        // Icons are set only when given; the system refuses to post a notification that has no
        // small icon.
        smallIcon?.let { builder.setSmallIcon(it) }
        largeIcon?.let { builder.setLargeIcon(it) }
        val notification = builder.build()
        // Set bits are ORed in, then cleared bits masked out: flags 0b0011 with set 0b0100 and
        // cleared 0b0001 become 0b0110.
        notification.flags = (notification.flags or flagsSet) and flagsCleared.inv()
        return notification
    }

    companion object {
        /**
         * Returns the text unchanged, ready for whenTime.
         */
        fun fromTime(time: CharSequence): CharSequence = time
    }
}
