/*
 * Base for a source that builds a preference flow per key. resolve returns a FallbackPreference
 * for keys that isKeyAllowed rejects. The listener, result and reset hooks are no-ops for
 * subclasses to override.
 */
package app.core;

import android.content.SharedPreferences;

public abstract class PreferenceSource implements SharedPreferences.OnSharedPreferenceChangeListener, ResultListener {
    @Override
    public void onResult(AccessState state) {
    }

    /**
     * Allowing every key by default means resolve always delegates to createPreference unless this
     * is overridden.
     */
    public boolean isKeyAllowed(String key) {
        return true;
    }

    public abstract kotlinx.coroutines.flow.Flow createPreference(String key, String value);

    public void reset() {
    }

    public final kotlinx.coroutines.flow.Flow resolve(String key, String value) {
        if (!this.isKeyAllowed(key)) {
            return new FallbackPreference(ContextHolder.INSTANCE);
        }
        return this.createPreference(key, value);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
