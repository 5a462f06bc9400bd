/*
 * Two callbacks, one for each lifecycle event; implementations may ignore either.
 */
package app.core;

/**
 * An observer told about lifecycle start and stop events by {@link LifecycleEventDispatcher}.
 */
public interface ObserverEntry {
    void handleStart();

    void handleStop();
}
