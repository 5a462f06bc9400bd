/*
 * Single-method contract that schedules uploads per transport context, with the attempt number and
 * a force flag.
 */
package app.core;

/**
 * Schedules the upload of the events stored for a transport context, retrying with the attempt
 * number; force schedules even when an upload is already pending.
 */
public interface EventScheduler {
    void schedule(TransportContext context, int attempt, boolean force);
}
