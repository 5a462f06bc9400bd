/*
 * Abstract base that keeps a coroutine scope fixed at construction and leaves both row updates to
 * subclasses.
 */
package app.core;

/** Screen that lists the batched notifications and reloads or hides rows on request. */
public abstract class ItemsHost {
    public final kotlinx.coroutines.CoroutineScope coroutineScope;

    public ItemsHost(kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }

    /** Reloads the rows after a new notification joined the batch. */
    public abstract void reload();

    /** Drops rows the user dismissed. */
    public abstract void hideDismissed();
}
