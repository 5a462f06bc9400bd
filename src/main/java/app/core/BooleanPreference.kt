/*
 * Registers as a change listener when the first observer arrives. It then passes each change of
 * its key to every observer, with the value read fresh.
 */
package app.core

import android.content.SharedPreferences

/**
 * A boolean preference read live: value is the stored flag, and observers are told each change of
 * its key.
 */
class BooleanPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val default: Boolean,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    private val observers = ArrayList<(BooleanPreference, Boolean) -> Unit>()

    val value: Boolean
        get() = preferences.getBoolean(key, default)

    /** Adds observer and calls it at once with the current value. */
    fun addAndInvokeLiveObserver(observer: (BooleanPreference, Boolean) -> Unit) {
        // Registration happens only once, before the first observer is stored.
        if (observers.isEmpty()) preferences.registerOnSharedPreferenceChangeListener(this)
        observers.add(observer)
        observer(this, value)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Observers are copied first, so an observer added during the callback waits for the next
        // change. A null key never matches.
        if (key == this.key) observers.toList().forEach { it(this, value) }
    }
}

fun SharedPreferences.booleanPreference(key: String, default: Boolean) = BooleanPreference(this, key, default)
