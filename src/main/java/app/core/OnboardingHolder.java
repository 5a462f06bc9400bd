/*
 * Keeps one onboarding manager, typed only as Object.
 */
package app.core;

// Holds the onboarding manager for a finished onboarding step.
public final class OnboardingHolder {
    public final Object manager;

    public OnboardingHolder(Object manager) {
        this.manager = manager;
    }
}
