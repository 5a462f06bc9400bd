/*
 * All three fields are final and set once; store is typed only as Object, while scheduler and
 * target have specific types.
 */
package app.core;

// Schedules every stored event context for upload; store and scheduler are read in the guard's critical section.
public final class PendingUploader {
    public final Object store;
    public final EventScheduler scheduler;
    public final Dispatcher target;

    public PendingUploader(Object store, EventScheduler scheduler, Dispatcher target) {
        this.store = store;
        this.scheduler = scheduler;
        this.target = target;
    }
}
