package app.core;

/**
 * A handle on a callable member (property or function) that a reference stands for.
 */
public interface CallableHandle {
}
