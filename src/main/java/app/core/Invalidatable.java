/*
 * A single-method contract: implementers drop their cached state in invalidate() and rebuild it
 * lazily later.
 */
package app.core;

/**
 * Something whose cached state can be marked stale, to be rebuilt on next use.
 */
public interface Invalidatable {
    void invalidate();
}
