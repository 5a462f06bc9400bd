/*
 * Immutable holder that bundles an InsetsMarker, an OnboardingState, a SharedPreferences store and
 * an AccessibilityDelegate2 so they travel together; it has no behavior.
 */
package app.core;

import android.content.SharedPreferences;

public final class PreferenceHolder {
    public final InsetsMarker primary;
    public final OnboardingState secondary;
    public final SharedPreferences preferences;
    public final AccessibilityDelegate2 listener;

    public PreferenceHolder(InsetsMarker primaryConnector, OnboardingState secondaryConnector, SharedPreferences preferences, AccessibilityDelegate2 listener) {
        this.primary = primaryConnector;
        this.secondary = secondaryConnector;
        this.preferences = preferences;
        this.listener = listener;
    }
}
