/*
 * getNextAlarm prefers the cached nextAlarmClock and reads AlarmManager only when nothing is
 * cached, mapping a missing alarm to 0. Nothing in this class writes the cache, so the stored
 * value stays whatever a caller last put there.
 */
package app.core;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the trigger time of the next alarm clock set on the device, so a change can be noticed.
 */
public final class AlarmClockRepository implements ViewMarker {
    public final Context context;
    public final Context2 scope;
    public final SharedPreferences preferences;
    /** Trigger time of the alarm last seen, or null when none was set. */
    public Long nextAlarmClock;

    public AlarmClockRepository(Context context, Context2 scope, SharedPreferences preferences) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
    }

    /** Reads the next alarm clock from the system; null when no alarm is set. */
    public Long fetchNextAlarmClock() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A missing alarm service is treated the same as no alarm being set.
        AlarmManager.AlarmClockInfo info = alarmManager == null ? null : alarmManager.getNextAlarmClock();
        return info == null ? null : info.getTriggerTime();
    }

    /** Trigger time of the next alarm clock (the last one seen, else read now); 0 when none is set. */
    @Override
    public long getNextAlarm() {
        // A cached value wins even if a newer alarm has been set since; a null cache means a fresh
        // system read on every call.
        Long time = nextAlarmClock != null ? nextAlarmClock : fetchNextAlarmClock();
        return time == null ? 0L : time;
    }
}
