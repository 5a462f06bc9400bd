/*
 * Declares the lookup from an OnboardingState to the PrefsHost the settings sheets open on.
 */
package app.core;

/** Gives what the home widget settings sheets are built with, for the screen stack they open over. */
public interface ActionRouter {
    PrefsHost resolve(OnboardingState state);
}
