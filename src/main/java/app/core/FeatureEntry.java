/*
 * Keeps a cached copy of a feature's value and refreshes it from the value provider whenever a
 * shared preference it cares about changes. The value is read once at construction and afterwards
 * only when onSharedPreferenceChanged reports one of the listed keys; other keys leave it
 * untouched.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.List;

/** One tracked feature: its preference keys, optional function and the provider of its current value. */
public final class FeatureEntry implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String name;
    public final List keys;
    public final ObjectFunction function;
    public final ValueProvider valueProvider;
    public Object value;

    public FeatureEntry(String name, List keys, ObjectFunction function, ValueProvider valueProvider) {
        this.name = name;
        this.keys = keys;
        this.function = function;
        this.valueProvider = valueProvider;
        this.value = valueProvider.getValue2();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (keys.contains(key)) value = valueProvider.getValue2();
    }
}
