/*
 * Reloads the owner's calendar events for the span from now to two days ahead, then sets the time
 * by which that list must be reloaded again and schedules a reminder. The query runs on the IO
 * dispatcher.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.math.min
import kotlin.time.Duration.Companion.hours

class ExpiredRecordsCleanup(private val owner: CalendarEventsController) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val now = Calendar.getInstance()
            val nowMillis = now.timeInMillis
            // apply moves `now` itself forward two days. nowMillis was read before this, so it
            // still holds the current time.
            val expiresMillis = now.apply { add(Calendar.DAY_OF_MONTH, 2) }.timeInMillis
            owner.eventItemList = withContext(Dispatchers.IO) {
                owner.calendarSource.getExpiredCalendarEvents(
                    nowMillis, expiresMillis
                )
            }
            // Run again in four hours at the latest.
            owner.timestampLimitForCurrentEventItemList = nowMillis + 4.hours.inWholeMilliseconds
            if (owner.eventItemList.any { (it as CalendarEvent).status != 0 }) {
                // If any event has a non-zero status, run again at the start
                // of tomorrow when that is sooner.
                now.timeInMillis = nowMillis
                Preconditions.truncateToDay(now)
                val tomorrow = now.apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
                // min keeps the earlier time. At 22:00 the four-hour limit is 02:00, so the start
                // of tomorrow at 00:00 wins if it is sooner.
                owner.timestampLimitForCurrentEventItemList = min(tomorrow, owner.timestampLimitForCurrentEventItemList)
            }

            // Uses the same nowMillis as the query, so both work from one point in time.
            owner.scheduleReminder(nowMillis)
        }
    }
