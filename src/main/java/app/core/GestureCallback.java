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
}
