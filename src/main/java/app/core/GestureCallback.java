package app.core;

/**
 * Receives item changes plus start, stop and destroy events.
 */
public interface GestureCallback
{

    void onChanged(SecondaryItem secondaryItem);

    void onDestroy();

    void onStart();

    void onStop();

    // Called when a change posted on the event bus affects the gesture area.
    default void onGesture() {
    }
}
