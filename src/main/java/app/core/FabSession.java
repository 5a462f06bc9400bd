/*
 * Reacts only to the two keys below and ignores every other change. Comparing from the constant's
 * side also handles a null key without failing.
 */
package app.core;

import android.content.SharedPreferences;

/** Rebuilds the home button while its preferences change; the view model keeps it registered. */
public final class FabSession implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final FabViewModel model;

    public FabSession(FabViewModel model) {
        this.model = model;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("dralalio.launcher.key.GOOGLE_BUTTON".equals(key) || "dralalio.launcher.key.FAB_ICON_TYPE".equals(key)) {
            model.refreshFab();
        }
    }
}
