package app.core;

// Removes a registered listener when its subscription ends.
public interface ListenerCleanup {
    void unregister(Subscription listener);
}
