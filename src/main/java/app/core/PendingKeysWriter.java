/*
 * Holds state only: two atomic slots, plus the metadata and the internal flag, both fixed at
 * construction.
 */
package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The custom keys of a session with the changes not yet written: the keys are marked while a write
 * is due, and settleRef holds the queued write task, if any. Internal keys are written apart from
 * the user's own.
 */
public final class PendingKeysWriter {
    public final UserMetadata metadata;
    public final boolean internal;
    /**
     * Starts as an empty map with the mark false, and the map and mark change together in one
     * atomic step. settleRef stays null until a task is put in.
     */
    public final AtomicMarkableReference<KeysMap> pendingRef = new AtomicMarkableReference<>(new KeysMap(), false);
    public final AtomicReference<Runnable> settleRef = new AtomicReference<>(null);

    public PendingKeysWriter(UserMetadata metadata, boolean internal) {
        this.metadata = metadata;
        this.internal = internal;
    }
}
