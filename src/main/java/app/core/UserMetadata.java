/*
 * Holds one session's id together with the store its user data is written to and the worker set
 * that performs those writes.
 */
package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * User data attached to crash reports of one session. The user id is marked while it still has
 * to be written to the session's store; writes are queued on the disk write worker.
 */
public final class UserMetadata {
    public final String sessionId;
    public final MetadataStore store;
    public final WorkerSet workers;
    /**
     * Starts with no id and the mark cleared; compareAndSet on this reference changes the id and
     * its pending-write mark together in one atomic step.
     */
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);

    public UserMetadata(String sessionId, MetadataStore store, WorkerSet workers) {
        this.sessionId = sessionId;
        this.store = store;
        this.workers = workers;
    }
}
