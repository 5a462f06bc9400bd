package app.core;

/**
 * Marker for the lock-screen action's controller, as the sheets that offer the action receive it
 * from the container.
 */
public interface ActionStateListener {
}
