package app.core;

// A registered listener that can later be removed.
public interface Subscription {
}
