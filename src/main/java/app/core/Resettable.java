/*
 * Single reset hook, so that different holders can be cleared the same way.
 */
package app.core;

// Something that can be put back to its initial state.
public interface Resettable {
    void reset();
}
