package app.core

/**
 * A row of table NotificationChannel: a notification channel of the app [packageName] in the
 * profile whose serial number is [user].
 */
class ChannelEntity(
    @JvmField val internalId: Long,
    @JvmField val user: Long,
    @JvmField val packageName: String,
    @JvmField val channelId: String,
    @JvmField val parentChannelId: String?,
    @JvmField val channelName: String?,
) {
    /** The app the channel belongs to, in its profile. */
    fun appKey(profiles: ErrorPolicy) = ProfileQuery(packageName, profiles.resolveUser(user))
}
