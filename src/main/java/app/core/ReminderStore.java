package app.core;

/** Store of the user's reminders. */
public interface ReminderStore {
}
