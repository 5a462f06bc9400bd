/*
 * Both calls take and return nothing, so any state lives in the implementer.
 */
package app.core;

/**
 * Started when the view it serves becomes visible and stopped when it is hidden.
 */
public interface LifecycleParticipant {
    void start();

    void stop();
}
