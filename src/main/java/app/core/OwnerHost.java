/*
 * Pairs the onboarding screen state with the settings store for condition checks.
 */
package app.core;

/** The screen state and settings store that condition checks act on. */
public final class OwnerHost {
    public final OnboardingState state;
    public final SettingsStore store;

    public OwnerHost(OnboardingState state, SettingsStore store) {
        this.state = state;
        this.store = store;
    }
}
