/*
 * Pairs the tagged preferences with the result cache for the onboarding controller.
 */
package app.core;

/** What the onboarding controller needs to build its next screen. */
public final class OnboardingDependencies {
    public final Tagged tagged;
    public final ResultCache cache;

    public OnboardingDependencies(Tagged tagged, ResultCache cache) {
        this.tagged = tagged;
        this.cache = cache;
    }
}
