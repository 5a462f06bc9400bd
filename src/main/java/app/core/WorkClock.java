package app.core;

/**
 * Source of the current time used when scheduling background work.
 */
public interface WorkClock {
}
