package app.core;

/** Builds links into the system calendar. */
public final class CalendarLinks {
}
