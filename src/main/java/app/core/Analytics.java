/*
 * Implementers supply logging by event name and the current Pro state.
 */
package app.core;

/** Analytics sink the app logs named events to. */
public interface Analytics {
    void logEvent(String name);

    /** The Pro state; enabled means Pro is unlocked. */
    LayoutRepository.State getStats();
}
