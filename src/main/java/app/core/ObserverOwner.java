/*
 * Lets an owner drop a registered observer so it hears of no further changes.
 */
package app.core;

/**
 * Keeps table observers registered; unregister stops an observer from hearing of further changes.
 */
public interface ObserverOwner {

    /**
     * Takes the observer object itself, so callers must pass the same instance they registered.
     */
    void unregister(ObserverBase observer);
}
