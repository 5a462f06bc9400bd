/*
 * Single-method contract for anything that can reload its content.
 */
package app.core;

/**
 * Something that can be told to load its content again.
 */
public interface Refreshable {
    void refresh();
}
