/*
 * A single-callback interface; implementers are notified when work they began completes.
 */
package app.core;

/** Told when what it started has finished. */
public interface Starter {
    void onFinished();
}
