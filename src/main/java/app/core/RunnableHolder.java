/*
 * An immutable wrapper: the runnable is final, set once in the constructor, and only stored here.
 */
package app.core;

/**
 * Holds the runnable that a table observer runs when the observed tables change.
 */
public class RunnableHolder {
    public final Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
