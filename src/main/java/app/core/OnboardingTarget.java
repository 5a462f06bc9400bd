/*
 * Keeps the manager that an onboarding step acts on.
 */
package app.core;

// Target of an onboarding step: the manager whose flags it sets.
public final class OnboardingTarget {
    public final Object manager;

    public OnboardingTarget(Object manager) {
        this.manager = manager;
    }
}
