/*
 * A plain Semaphore, which is non-fair with this constructor; each acquire must be matched by a
 * release, or that permit is lost.
 */
package app.core;

// Guards the entity store's writes: at most the given number of holders at once.
public final class StoreLock extends java.util.concurrent.Semaphore {
    public StoreLock(int permits) {
        super(permits);
    }
}
