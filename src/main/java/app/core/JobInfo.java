/*
 * Getters only; getDeadline's boxed Long can be null, unlike the primitive values, so check it
 * before unboxing.
 */
package app.core;

/**
 * Read-only view of a stored job record: its id, tag, name, payload, target component, state,
 * scheduling fields and retry counters.
 */
public interface JobInfo {
    int getId();

    String getTag();

    String getName();

    long getTimestamp();

    String getData();

    String getPackageName();

    String getClassName();

    SessionMode getState();

    String getDescription();

    Long getDeadline();

    int getAttempts();

    int getRetryCount();

    int getPriority();
}
