/*
 * Receives each change along with a flag that marks the initial report.
 */
package app.core;

// Told when a registry's state changes.
public interface StateListener {
    void onStateChanged(StateChange change, boolean initial);
}
