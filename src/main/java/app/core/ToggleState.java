/*
 * Mutable holder of one toggle's on/off flag, which is false until set.
 */
package app.core;

// Current on/off state of a settings toggle.
public final class ToggleState {
    public boolean enabled;
}
