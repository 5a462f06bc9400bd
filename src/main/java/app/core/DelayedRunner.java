package app.core;

/**
 * Runs tasks of background work after a delay, and drops them when cancelled.
 */
public interface DelayedRunner {
}
