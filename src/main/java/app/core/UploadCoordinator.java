/*
 * Holds the scheduler that upload attempts needing a retry go to; it is fixed at construction.
 */
package app.core;

/**
 * Uploads the stored events of a transport; an attempt that must be retried is handed back to
 * {@link #workScheduler}.
 */
public class UploadCoordinator {
    public final EventScheduler workScheduler;

    public UploadCoordinator(EventScheduler workScheduler) {
        this.workScheduler = workScheduler;
    }
}
