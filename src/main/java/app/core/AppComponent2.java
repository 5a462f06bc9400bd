/*
 * Keeps the scope, the shortcut repository and the save-system context it is given, and wraps the
 * given preferences in a Flag that stores one boolean. onSuspend hands back the value a
 * continuation was resumed with, after checking it.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Manager of the launcher's app shortcuts: the repository and save system they are kept with, and
 * the flag that records that the stored shortcuts were moved to the save system.
 */
public final class AppComponent2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Marker2 repository;
    public final SaveSystemContext saveSystemContext;
    public final Flag flagController;
    /** Where shortcut changes of a package go; set by the model once it loaded. */
    public ChangeDispatcher changeDispatcher;

    public AppComponent2(kotlinx.coroutines.CoroutineScope scope, SharedPreferences preferences, Tagged tagged, Marker2 repository, FeatureProvider features, InsetsMarker insets, ClientConfig clientConfig, AppsProvider apps, ModelStore models, MetricsConfig metrics, BadgeStore badges, FeatureConfig featureConfig, RouteTable routes, ReminderStore reminders, SyncQueue syncQueue, ThemeHolder themeHolder, SaveSystemContext saveSystemContext, WidgetStore widgets, Validator validator, IconPackInfo iconPackInfo, IconLoader iconLoader, ClockSettings clockSettings, ThemeSettings themeSettings, FeatureFlags featureFlags) {
        this.scope = scope;
        this.repository = repository;
        this.saveSystemContext = saveSystemContext;
        this.flagController = new Flag(preferences);
    }

    /** Whether the stored shortcuts were already moved to the save system, kept in preferences. */
    public static final class Flag {
        private static final String KEY = "dralalio.launcher.key.SHORTCUTS_MIGRATED";
        private final SharedPreferences preferences;

        /**
         * Package-private, so only code in this package, such as the outer constructor, creates
         * one.
         */
        Flag(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean isEnabled() {
            // Defaults to false, so a fresh install or cleared preferences count as not migrated.
            return this.preferences.getBoolean(KEY, false);
        }

        public void set(boolean enabled) {
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a read right after this already sees the new value.
            this.preferences.edit().putBoolean(KEY, enabled).apply();
        }
    }

    /** Completes a resumed call with the value it was resumed with. */
    public Object onSuspend(Object first, Object second, SheetSuspendContinuation continuation) {
        // The check runs first, so a failed result is never handed back as a value.
        ResultChecker.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
