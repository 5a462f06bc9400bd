/*
 * Builds and posts the usage-breaker notification for one UsageRecord. showNotification first sets
 * up a channel when the feature flag is on, then builds the notification, posts it and marks the
 * usage-breaker type enabled in the channel settings. buildNotification takes its title from the
 * split duration and its text from the app's entry when one is found. It also draws a small icon
 * from the elapsed minutes. The entry lookup and bitmap drawing run on the IO dispatcher.
 */
package app.core

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import dralalio.launcher.R
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog

class UsageBreakerNotifier(
    private val context: Context,
    private val notificationPoster: NotificationPoster,
    private val usageInfo: AppUsageInfo,
    private val formatter: TimeFormatter,
    private val notificationDispatcher: ChannelSettings,
    @JvmField val settingsRepository: ManagedProfileController,
    private val usageSettings: AppsProvider,
    private val backgroundTasks: PrefsStore,
    private val iconLoader: IconLoader
) {
    /**
     * Channel setup comes before the post, so when the flag is on the channel already exists by
     * the time the notification is posted to it.
     */
    suspend fun showNotification(record: UsageRecord, isNightly: Boolean) {
        if (FeatureFlags.usageBreakerChannel) {
            val channelName = context.getString(NPFog.d(2141456920))
            NotificationTimeUtils.useMinTime()
            val channel = NotificationChannelHelper.create(channelName)
            NotificationTimeUtils.setChannelLockscreenVisibility(channel)
            NotificationChannelHelper.setDefaultSound(channel, context.getString(NPFog.d(2141456923)))
            NotificationTimeUtils.disableChannelBadge(channel)
            NotificationChannelHelper.setShowBadge(channel)
            NotificationChannelHelper.setVibration(channel)
            NotificationChannelHelper.setSound(channel)
            notificationPoster.createChannel(channel)
        }
        val notification = buildNotification(record, isNightly)
        notificationPoster.post(NotificationType.USAGE_BREAKER, notification)
        notificationDispatcher.setTypeEnabled(ChannelEntry.USAGE_BREAKER, true)
    }

    suspend fun buildNotification(record: UsageRecord, isNightly: Boolean): Notification {
        val durationMillis = record.durationMillis
        val pair = DurationSplitter().split(durationMillis)
        // Duration converted to minutes as text, used only to draw the small icon below.
        val minutesText = DurationUtil.convert(durationMillis, DurationUnit.MINUTES).toString()

        val builder = NotificationBuilder(context, "usage-breaker")
        // The plural form is chosen by the shown number, the split value.
        builder.setContentTitle(context.resources.getQuantityString(R.plurals.usage_breaker_notification_title, pair.value, pair.value))

        val appLabel = CollectionUtils4.findLabel(record.packageName)
        // When no label is found, the entry lookup is skipped and appUsage stays null.
        val appUsage = appLabel?.let {
            withContext(Dispatchers.IO) { settingsRepository.getAppEntry(ProfileQuery(it, usageSettings.profile)) }
        }

        // Falls back to the generic text when there is no entry or when the entry has no
        // stringKey.
        val contentText = if (appUsage != null) {
            appUsage.stringKey?.let { context.getString(R.string.usage_breaker_notification_text_specific_app, it) }
        } else {
            null
        } ?: context.getString(NPFog.d(2141456916))
        builder.setContentText(contentText)

        // A nightly record gives a dismissible notification; any other record keeps it ongoing.
        builder.isOngoing = !isNightly
        builder.priority = 1
        val timestamp = System.currentTimeMillis()
        builder.whenTime = NotificationBuilder.fromTime(formatter.formatTime(timestamp))
        builder.category = "alarm"
        builder.setOnlyAlertOnce = true

        // This cast throws ClassCastException if usageInfo is not a FontManager.
        val host = (usageInfo as FontManager).fontSet
        val typeface = host.medium
        var largeIcon: Bitmap? = null

        // The small icon is rendered from the elapsed minutes.
        val iconPixelSize = context.resources.getDimensionPixelSize(R.dimen.small_icon_size)
        val iconBitmap = withContext(Dispatchers.IO) { drawTextIcon(minutesText, typeface.typeface, iconPixelSize) }
        builder.smallIcon = IconCompat.createWithBitmap(iconBitmap).toIcon(builder.context)

        if (appUsage != null) {
            val customDrawable = iconLoader.loadDrawable(appUsage, true)
            if (customDrawable != null) {
                largeIcon = withContext(Dispatchers.IO) { drawToBitmap(context, customDrawable) }
            }
        }
        // With no app entry, or no drawable loaded for it, the notification gets no large icon.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
        }

        builder.setGroupSummary(2, true)
        builder.visibility = 1
        builder.showWhen = false
        builder.localOnly = false
        builder.groupKey = "usage-breaker"

        return builder.build()
    }
}
