/*
 * Persists a single shown flag in SharedPreferences, where isLoaded reads it and markShown, called
 * from RatePromptJob, sets it.
 */
package core;

import android.content.SharedPreferences;

import app.core.AppStore;
import app.core.RatePromptSource;

/** Keeps whether the rate-the-app prompt was already shown. */
public final class RatePromptRepository implements RatePromptSource {
    private static final String KEY_SHOWN = "rate_prompt_shown";
    public final SharedPreferences preferences;
    public final AppStore config;
    public final kotlinx.coroutines.CoroutineScope scope;

    public RatePromptRepository(SharedPreferences preferences, AppStore config, kotlinx.coroutines.CoroutineScope scope) {
        this.preferences = preferences;
        this.config = config;
        this.scope = scope;
    }

    public boolean isLoaded() {
        // Returns false until markShown has run once, which includes a fresh install.
        return preferences.getBoolean(KEY_SHOWN, false);
    }

    public void markShown() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isLoaded already sees true.
        preferences.edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
