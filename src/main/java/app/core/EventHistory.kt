/*
 * Reads the device's usage events for a time range and keeps only activity resumes, each as a
 * package name and its time.
 */
package app.core

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context

/** Recent app usage events of the device. */
class EventHistory(val context: Context) {
    class Event(val label: CharSequence, val timestamp: Long)

    fun load(since: Long, until: Long): List<Event> {
        /**
         * Without the UsageStatsManager service the result is an empty list.
         */
        val manager = context.getSystemService(UsageStatsManager::class.java) ?: return emptyList()
        val events = manager.queryEvents(since, until)
        val result = ArrayList<Event>()
        /**
         * A single Event object is refilled by each getNextEvent call, so the loop copies its
         * fields out and does not keep the object.
         */
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) result.add(Event(event.packageName, event.timeStamp))
        }
        return result
    }
}
