package app.core;

/**
 * Marker for the object a pending value's frame was suspended on behalf of.
 */
public interface PendingHost {
}
