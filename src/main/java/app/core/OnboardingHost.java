/*
 * Holds the preferences and manager that the calendar onboarding toggle needs.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * What the calendar onboarding toggle works on: the preferences it writes (named context by its
 * callers) and the onboarding manager whose flags it sets.
 */
public final class OnboardingHost {
    /**
     * This is a SharedPreferences object despite its name; writes for the toggle go here.
     */
    public final SharedPreferences context;
    public final Object manager;

    public OnboardingHost(SharedPreferences context, Object manager) {
        this.context = context;
        this.manager = manager;
    }
}
