/*
 * A base class for handlers that keep the onboarding manager and a holder for its cache.
 */
package app.core;

/** Receives the onboarding result once the user agrees. */
public abstract class OnboardingResultHandler {
    public final Object onboardingManager;
    public final OnboardingHolder state;

    public OnboardingResultHandler(Object onboardingManager, OnboardingHolder state) {
        this.onboardingManager = onboardingManager;
        this.state = state;
    }

    /**
     * Subclasses decide what to do with the cache result.
     */
    public abstract void onResult(CacheResult result);

    /** The state whose cache is handed on. */
    public static final class OnboardingHolder {
        /**
         * Inside this class, OnboardingHolder means this nested type, not the top-level
         * app.core.OnboardingHolder.
         */
        public final ResultCache cache;

        public OnboardingHolder(ResultCache cache) {
            this.cache = cache;
        }
    }
}
