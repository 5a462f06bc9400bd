/*
 * Declares the two calls that open and close a batch of text changes; each returns a boolean
 * result to the caller.
 */
package app.core;

/** The editor a text change is batched in. */
public interface EditorConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
