/*
 * Compares store with defaultInstance by identity, so only the first write allocates a message and
 * later writes reuse that mutable one.
 */
package app.core;

/**
 * Base of the builders of the generated messages whose message is kept as {@link #store}. It
 * starts on the message class's shared default instance and swaps in a fresh mutable message
 * before the first write, so the shared instance is never changed.
 */
public abstract class BaseHolder {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage store;

    public BaseHolder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.store = defaultInstance;
    }

    /** Called by each setter before it writes to {@link #store}. */
    public final void ensureNotReleased() {
        // This is a reference check. Once store is replaced, it never equals defaultInstance
        // again, so later calls do nothing.
        if (this.store == this.defaultInstance) {
            this.store = (GeneratedMessage) this.defaultInstance.newMutableInstance();
        }
    }
}
