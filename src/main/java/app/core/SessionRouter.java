/*
 * Keeps only the most recent node; each attach replaces the one before.
 */
package app.core;

/** The container's {@link GestureConfig}: the editor's events go to the session node attached last. */
public final class SessionRouter implements GestureConfig {
    /** The node the editor's events go to; null until a node attaches. */
    public volatile SessionNode current;

    @Override
    public void attach(SessionNode node) {
        // volatile makes the new node visible to threads that read current without a lock.
        current = node;
    }
}
