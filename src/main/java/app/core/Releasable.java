/*
 * Single-method contract for releasing whatever the implementer holds.
 */
package app.core;

/**
 * Holds something that can be released.
 */
public interface Releasable {
    void release();
}
