/*
 * Static helpers that build activity options for launches, choosing between options allowed to
 * start from the background and a scale-up animation by one feature flag.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Activity options for launches started by the launcher.
 */
public final class LaunchOptions {
    private LaunchOptions() {
    }

    /**
     * Lets a pending intent sent with these options start its activity from the background, which
     * Android 14 and up otherwise blocks for the sender; returns the same options.
     */
    public static ActivityOptions configure(ActivityOptions options) {
        if (FeatureFlags.useModernActivityOptions) {
            // Mutates the options passed in; returning them lets callers chain straight into
            // toBundle.
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }

    /**
     * Launch options for a start from the given view: on Android 14 and up basic options allowed
     * to start from the background, else a scale-up animation from the view.
     */
    public static Bundle fromView(Context context, View view) {
        if (FeatureFlags.useModernActivityOptions) {
            // This branch ignores the context and view entirely.
            return IntentLauncher.toBundle(configure(ApiCompat2.makeBasicActivityOptions()));
        }
        return ScaleUpOptions.makeScaleUpOptions(context, view);
    }
}
