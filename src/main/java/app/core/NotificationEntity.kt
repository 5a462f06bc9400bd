package app.core

import dralalio.launcher.notification.NotificationCategory

/**
 * A row of table Notification: one posted notification, the channel it came through
 * (NotificationChannel internal id), its times and how it was removed.
 */
class NotificationEntity(
    @JvmField val id: Int,
    @JvmField val keyHash: Int,
    @JvmField val channelInternalId: Long,
    @JvmField val postTime: Long,
    @JvmField val referenceTime: Long,
    @JvmField val removedTime: Long,
    @JvmField val timeZoneOffset: Int,
    @JvmField val importance: Int,
    @JvmField val userSentiment: Int,
    @JvmField val removalReason: Int,
    @JvmField val category: NotificationCategory,
    @JvmField val flags: Int,
)
