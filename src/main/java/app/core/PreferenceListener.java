/*
 * Caches two boolean preferences in fields, updated only when a change arrives for their exact
 * key; other keys are ignored.
 */
package app.core;

import android.content.SharedPreferences;

/** Keeps the large-screen two-column layout flags in step with the preferences. */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener, PreferenceChangeHandler {
    /**
     * Both flags stay false until a matching change arrives; a change that removes the key reads
     * as true.
     */
    public boolean useTwoColumnLayoutOnLargeScreen;
    public boolean homeWidgetTwoColumnsOnLargeScreen;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN".equals(key)) {
            useTwoColumnLayoutOnLargeScreen = preferences.getBoolean(key, true);
        } else if ("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN".equals(key)) {
            homeWidgetTwoColumnsOnLargeScreen = preferences.getBoolean(key, true);
        }
    }
}
