package app.core;

/** Schedules background work; registered as a component key. */
public interface WorkScheduler {
}
