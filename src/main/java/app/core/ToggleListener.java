/*
 * Single-method callback that can refuse a toggle change by returning false.
 */
package app.core;

// Told when a toggle changes; true accepts the change.
public interface ToggleListener {
    boolean onToggle(boolean enabled);
}
