/*
 * Compares a freshly fetched next alarm clock with the repository's cached one and, only when they
 * differ, stores the new value and zeroes the saved scheduled-alarm preference.
 */
package app.core

internal class AlarmClockUpdater(
    private val repository: AlarmClockRepository,
) {
    suspend operator fun invoke() {
        val nextAlarmClock = repository.fetchNextAlarmClock()
        if (repository.nextAlarmClock != nextAlarmClock) {
            repository.nextAlarmClock = nextAlarmClock
            // A changed alarm clock resets the stored scheduled alarm.
            repository.preferences.edit()
                .putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L)
                .apply()
        }
    }
}
