package app.core;

/**
 * Marks a pending, not yet completed element (a request or a list segment) that can still be
 * cancelled or removed.
 */
public interface Cancellable {
}
