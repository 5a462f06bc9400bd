/*
 * Base class whose schedule adds up the foreground time of usage intervals, counting only the part
 * of each interval that lies inside a range.
 */
package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * System state source shared by settings screens and usage stats: permission and connectivity
 * answers come from its subclasses; [schedule] totals the foreground time inside a range.
 */
abstract class EventSource3 {
    /** The foreground time that usage intervals add up to. */
    class Usage(val value: Duration)

    /** Sums the parts of [intervals] that fall inside [range]; intervals are not filtered by app. */
    fun schedule(intervals: List<UsageInterval>, apps: AppsProvider, range: LongRangeImpl): Usage {
        var total = Duration.ZERO
        for (interval in intervals) {
            val end = interval.startTime + interval.duration.inWholeMilliseconds
            // Example: an interval starting at 1000 and lasting 500 ends at 1500; with range 1200
            // to 2000 it adds 300 ms, while an interval wholly outside the range gives zero or
            // less and is skipped.
            val clipped = minOf(end, range.endMillis) - maxOf(interval.startTime, range.startMillis)
            if (clipped > 0) total += clipped.milliseconds
        }
        return Usage(total)
    }
}
