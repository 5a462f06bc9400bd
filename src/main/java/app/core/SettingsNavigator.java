/*
 * A single-method contract with no state; each implementer decides what opening means.
 */
package app.core;

/** Opens the launcher's settings (the built-in action 2); nothing in the build provides one yet. */
public interface SettingsNavigator {
    void openSettings();
}
