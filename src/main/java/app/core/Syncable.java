/*
 * One-method contract in which the implementer does the whole update in sync, which takes nothing
 * and returns nothing.
 */
package app.core;

/**
 * Work that brings local state in line with its source when asked.
 */
public interface Syncable {
    void sync();
}
