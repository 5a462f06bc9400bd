package app.core;

import java.util.concurrent.ScheduledFuture;

/**
 * Schedules the given chain and returns its future.
 */
public interface Scheduler {
    ScheduledFuture schedule(VariantHolder chain);
}
