/*
 * Turns the usage events in a time range into foreground intervals, then hands them, with the
 * repository and the range, to the scheduler and returns the value of its result. Events are read
 * on Dispatchers.IO into one reused Event object. Each pause closes the latest open resume, and a
 * pause with no open resume is skipped.
 */
package app.core

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageStatsSource(
    val usageStatsManager: UsageStatsManager,
    val scheduler: EventSource3,
    val repository: AppsProvider
) {
    @JvmName("queryUsage")
    suspend fun queryUsage(range: LongRangeImpl) =
        withContext(Dispatchers.IO) {
            val events = usageStatsManager.queryEvents(range.startMillis, range.endMillis)

            val intervals = ArrayList<UsageInterval>()
            // start of the currently open foreground period, -1 when none is open
            var resumedAt = -1L
            val event = UsageEvents.Event()
            while (events.hasNextEvent()) {
                events.getNextEvent(event)

                when (event.eventType) {
                    // A second resume before a pause replaces the start, so only the latest resume
                    // counts.
                    UsageEvents.Event.ACTIVITY_RESUMED -> resumedAt = event.timeStamp
                    UsageEvents.Event.ACTIVITY_PAUSED -> if (resumedAt >= 0) {
                        addUsageInterval(
                            intervals,
                            event.timeStamp,
                            resumedAt
                        )
                        resumedAt = -1L
                    }
                }
            }

            scheduler.schedule(intervals, repository, range)
        }.value

    companion object {
        @JvmStatic
        fun addUsageInterval(list: ArrayList<UsageInterval>, endTime: Long, startTime: Long) {
            val duration = (endTime - startTime).toDuration(DurationUnit.MILLISECONDS)

            // Zero or negative spans are dropped; resume at 1000 and pause at 1000 give 0 ms and
            // add nothing. Note the arguments come end first, then start.
            if (duration > Duration.ZERO) {
                list.add(
                    UsageInterval(
                        startTime,
                        duration
                    )
                )
            }
        }
    }
}
