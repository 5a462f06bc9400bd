/*
 * Thin string get and put over shared preferences, plus a state flow telling whether an icon pack
 * is selected.
 */
package app.core;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** App settings kept in shared preferences. */
public final class AppPreferences {
    public final SharedPreferences prefs;
    public final MutableStateFlow<Boolean> iconPackSelected;

    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        // Seeded once from whether the SelectedIconPack key exists; put does not touch this flow.
        this.iconPackSelected = StateFlowKt.MutableStateFlow(prefs.contains("SelectedIconPack"));
    }

    public String get(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    public void put(String key, String value) {
        // apply saves asynchronously, but a following get already sees the new value.
        prefs.edit().putString(key, value).apply();
    }
}
