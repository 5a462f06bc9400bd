/*
 * Reads and writes one boolean preference that stays off until it is first set.
 */
package app.core;

import android.content.SharedPreferences;

// Calendar options: whether a tap on the date opens the agenda.
public final class CalendarSettings {
    public final SharedPreferences preferences;

    public CalendarSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isAgendaLaunchEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.CALENDAR_AGENDA_LAUNCH", false);
    }

    public void setAgendaLaunchEnabled(boolean enabled) {
        // apply updates the in-memory value at once and writes to disk in the background; the
        // getter reads the same key, so the two must change together.
        preferences.edit().putBoolean("dralalio.launcher.key.CALENDAR_AGENDA_LAUNCH", enabled).apply();
    }
}
