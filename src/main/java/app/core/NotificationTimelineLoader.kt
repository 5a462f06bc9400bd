/*
 * Builds a per-app usage summary for the window from start to end. It reads launches from the item
 * repository, removed notifications with their channels from the notification database, and type 1
 * activities from the stats database. Launches and notifications become timeline events sorted by
 * time. Each event's gap to the next event is cut short at the end of the activity covering it,
 * and is credited to that event's app. The result holds at most five non-excluded apps with the
 * largest total time, each converted by database.appUsage.
 */
package app.core

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import dralalio.launcher.notification.NotificationCategory
import kotlinx.coroutines.CoroutineScope

class NotificationTimelineLoader(
    private val database: TimelineSources,
    private val start: Long,
    private val end: Long,
) : suspend (CoroutineScope) -> List<AppTimeEntry> {

    override suspend fun invoke(scope: CoroutineScope): List<AppTimeEntry> {
        val repository = database.itemRepository
        val ranges = repository.getLaunchesBetween(start, end)

        // Notifications removed in the window, each with its channel.
        val notificationDao = database.notificationSettings
        // Rows match when removal_reason is one of the three listed values, or is 8 with flag bit
        // 1 set and a category other than transport, progress or service; BETWEEN includes both
        // bounds.
        val notificationQuery = SqlQuery.acquire(
            """
        SELECT * FROM Notification
        WHERE (
                (
                    removal_reason IN (
                        1,
                        -6,
                        -3
                    )
                ) OR (
                    removal_reason = 8
                    AND flags & 1 != 0
                    AND category NOT IN  (
                        ${NotificationCategory.TRANSPORT.asInt},
                        ${NotificationCategory.PROGRESS.asInt},
                        ${NotificationCategory.SERVICE.asInt}
                    )
                )
            )
            AND removed_time BETWEEN (?) AND (?)
        ORDER BY removed_time ASC
        """,
            2,
        )
        // Bind indices are 1-based and follow the order of the two placeholders.
        notificationQuery.bindLong(1, start)
        notificationQuery.bindLong(2, end)
        val db = notificationDao.db
        // The check runs before the blocking transaction begins, so rows and channels are read
        // inside one transaction.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        val notifications = try {
            val cursor: Cursor = db.query(notificationQuery)
            try {
                // Each lookup throws if the column is missing, so a schema mismatch fails before
                // any row is read.
                val idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id")
                val keyHashIndex = CursorUtils.getColumnIndexOrThrow(cursor, "key_hash")
                val channelIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "channel_internal_id")
                val postTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "post_time")
                val referenceTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "reference_time")
                val removedTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "removed_time")
                val timeZoneOffsetIndex = CursorUtils.getColumnIndexOrThrow(cursor, "time_zone_offset")
                val importanceIndex = CursorUtils.getColumnIndexOrThrow(cursor, "importance")
                val userSentimentIndex = CursorUtils.getColumnIndexOrThrow(cursor, "user_sentiment")
                val removalReasonIndex = CursorUtils.getColumnIndexOrThrow(cursor, "removal_reason")
                val categoryIndex = CursorUtils.getColumnIndexOrThrow(cursor, "category")
                val flagsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "flags")

                // Collect the channel ids first so the channels load in one pass.
                val channels = LongSparseArray<ChannelEntity?>()
                // Putting each id as a key with a null value removes duplicates, so a channel
                // shared by many rows is requested once.
                while (cursor.moveToNext()) {
                    channels.put(cursor.getLong(channelIdIndex), null)
                }
                // Rewinds to before the first row; without it the second loop would read nothing
                // and the list would be empty.
                cursor.moveToPosition(-1)
                notificationDao.fetchChannels(channels)

                val list = ArrayList<NotificationWithChannel>(cursor.count)
                while (cursor.moveToNext()) {
                    val notification = NotificationEntity(
                        cursor.getInt(idIndex),
                        cursor.getInt(keyHashIndex),
                        cursor.getLong(channelIdIndex),
                        cursor.getLong(postTimeIndex),
                        cursor.getLong(referenceTimeIndex),
                        cursor.getLong(removedTimeIndex),
                        cursor.getInt(timeZoneOffsetIndex),
                        cursor.getInt(importanceIndex),
                        cursor.getInt(userSentimentIndex),
                        cursor.getInt(removalReasonIndex),
                        notificationDao.converters.categoryById.get(cursor.getInt(categoryIndex)) as NotificationCategory,
                        cursor.getInt(flagsIndex),
                    )
                    // The cast throws if fetchChannels left no channel under this id.
                    val channel = channels.get(cursor.getLong(channelIdIndex)) as ChannelEntity
                    list.add(NotificationWithChannel(notification, channel))
                }
                // Marked successful only after every row is built; if anything throws,
                // endTransaction ends it unsuccessfully.
                db.setTransactionSuccessful()
                list
            } finally {
                // Cursor and query are released even when reading fails, so release always pairs
                // with acquire.
                cursor.close()
                notificationQuery.release()
            }
        } finally {
            db.endTransaction()
        }

        val activityDao = database.statsDatabase.activityDao()
        // The ascending start_time order is what the sweep below relies on when it advances
        // through activities.
        val activityQuery = SqlQuery.acquire(
            """
        SELECT * FROM Activity
        WHERE type = 1
            AND start_time BETWEEN (?) AND (?)
        ORDER BY start_time ASC
        """,
            2,
        )
        activityQuery.bindLong(1, start)
        activityQuery.bindLong(2, end)
        val activities = QueryExecutor.execute(
            activityDao.db,
            CancellationSignal(),
            DaoCallable(activityDao, activityQuery, 1),
        ) as List<ActivityEntity>

        val appsByKey = (database.appSource as InstalledAppSource).appsByKey()
        // Notifications become events of kind 2 at their removal time, launches events of kind 1
        // at their date.
        val events = ArrayList<TimelineEvent>(notifications.size + ranges.size)
        for (item in notifications) {
            val appKey = item.channel.appKey(database.profiles)
            events.add(TimelineEvent(appKey, item.notification.removedTime, 2))
        }
        for (range in ranges) {
            // Launches whose item has no entry in appsByKey are dropped.
            val event = appsByKey[range.item]?.let { TimelineEvent(it, range.date, 1) }
            if (event != null) {
                events.add(event)
            }
        }
        // sortBy is stable, so at equal times notification events stay ahead of launch events.
        events.sortBy { it.time }

        val activityIterator = activities.iterator()
        val statsByApp = LinkedHashMap<ProfileQuery, AppStats>()
        // With no events or no activities there is nothing to measure, and the method returns an
        // empty list.
        if (events.isNotEmpty() && activities.isNotEmpty()) {
            var current = events.first()
            var activity = activityIterator.next()
            // Only gaps between 3 seconds and 3 hours are counted.
            val countedGaps = 3_000L..10_800_000L
            // Each event except the last gets a gap to its successor; the last event has none and
            // is never credited.
            for (index in 1 until events.size) {
                val next = events[index]
                val time = current.time
                // Skip activities that ended before this event.
                while (activityIterator.hasNext() && activity.startTime + activity.duration <= time) {
                    activity = activityIterator.next()
                }
                val nextTime = next.time
                val activityStart = activity.startTime
                val activityEnd = activity.duration + activityStart
                // The gap ends at the next event or at the end of the activity, whichever comes first.
                val gapEnd = if (activityStart <= time && activityEnd >= time) {
                    if (nextTime < activityEnd) nextTime else activityEnd
                } else {
                    null
                }
                // The entry is created even when no gap is counted, so an app can appear with zero
                // time.
                val stats = statsByApp.getOrPut(current.appKey) {
                    AppStats().apply {
                        totalTime = 0L
                        launchCount = 0
                        notificationCount = 0
                    }
                }
                if (gapEnd != null) {
                    val gap = gapEnd - time
                    // Holds because sorting keeps nextTime at or after time and the range check
                    // keeps activityEnd at or after time.
                    require(gap >= 0L)
                    if (gap in countedGaps) {
                        // The ordinal decides which counter grows; any ordinal other than 0 or 1
                        // throws.
                        when (EventKind.ordinal(current.kind)) {
                            0 -> stats.launchCount++
                            1 -> stats.notificationCount++
                            else -> throw NoWhenBranchMatchedException()
                        }
                        stats.totalTime += gap
                    }
                }
                current = next
            }

            // Exclusions are read once, as the current value of the keys state.
            val excludedKeys = (database.exclusions as ExclusionStore).keys.value.toSet()
            // The sequence is lazy after sorting, so appUsage is called only until five non-null
            // results exist; null results are skipped like excluded apps.
            return statsByApp.entries
                .sortedByDescending { it.value.totalTime }
                .asSequence()
                .mapNotNull { (appKey, appStats) ->
                    if (appKey in excludedKeys) null else database.appUsage(appKey, appStats)
                }
                .take(5)
                .toList()
        }
        return emptyList()
    }
}
