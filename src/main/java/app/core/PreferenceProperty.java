/*
 * Every read goes straight to the preferences through get, switching on type, so no value is
 * cached here. set builds an editor, removes or puts by type, and applies the edit. The first
 * change listener added registers this object with the preferences, and every matching change
 * re-reads the value and passes it to each listener. Both getValue overloads return get, and
 * setValue shares the write path of set.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * One value stored in shared preferences under a key, read with a default while nothing is
 * stored. The type says how it is stored: BOOLEAN, INT, LONG, STRING or FLOAT; the three-argument
 * constructor takes it from the default. Kotlin code can use it as a property delegate. Change
 * listeners get the new value each time the key changes.
 */
public final class PreferenceProperty<T> implements ReadOnlyProperty<Object, T>, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The numeric codes are only switch keys; STRING is also the default branch in get and set, so
     * any unknown code is read and written as a string.
     */
    public static final int BOOLEAN = 0;
    public static final int INT = 1;
    public static final int LONG = 2;
    public static final int STRING = 3;
    public static final int FLOAT = 4;

    public final SharedPreferences preferences;
    public final String key;
    public final T defaultValue;
    public final int type;
    public final ArrayList<ResultCallback> listeners = new ArrayList<>();

    public PreferenceProperty(SharedPreferences preferences, String key, T defaultValue) {
        // A null default or an unlisted type such as Double throws IllegalArgumentException here.
        this(preferences, key, defaultValue, typeOf(defaultValue));
    }

    public PreferenceProperty(SharedPreferences preferences, String key, T defaultValue, int type) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    private static int typeOf(Object value) {
        if (value instanceof Boolean) {
            return BOOLEAN;
        }
        if (value instanceof Integer) {
            return INT;
        }
        if (value instanceof Long) {
            return LONG;
        }
        if (value instanceof String) {
            return STRING;
        }
        if (value instanceof Float) {
            return FLOAT;
        }
        throw new IllegalArgumentException("No preference type for " + value);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        SharedPreferences prefs = this.preferences;
        // SharedPreferences throws ClassCastException when the key holds a value stored with a
        // different type.
        switch (this.type) {
            case BOOLEAN:
                // These casts unbox the default, so with an explicit type the default must match
                // that type and must not be null.
                return (T) Boolean.valueOf(prefs.getBoolean(this.key, (Boolean) this.defaultValue));
            case INT:
                return (T) Integer.valueOf(prefs.getInt(this.key, (Integer) this.defaultValue));
            case LONG:
                return (T) Long.valueOf(prefs.getLong(this.key, (Long) this.defaultValue));
            case FLOAT:
                return (T) Float.valueOf(prefs.getFloat(this.key, (Float) this.defaultValue));
            default:
                return (T) prefs.getString(this.key, (String) this.defaultValue);
        }
    }

    /**
     * Stores value; null removes the key, so reads give the default again.
     */
    public void set(T value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value == null) {
            editor.remove(this.key);
        } else {
            switch (this.type) {
                case BOOLEAN:
                    editor.putBoolean(this.key, (Boolean) value);
                    break;
                case INT:
                    editor.putInt(this.key, (Integer) value);
                    break;
                case LONG:
                    editor.putLong(this.key, (Long) value);
                    break;
                case FLOAT:
                    editor.putFloat(this.key, (Float) value);
                    break;
                default:
                    editor.putString(this.key, (String) value);
                    break;
            }
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
    }

    /** Property-delegate read, for Kotlin's {@code by}. */
    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return get();
    }

    /**
     * The preferences hold their listeners weakly, so this property registers itself and is kept
     * alive by its owner.
     */
    public void addChangeListener(ResultCallback listener) {
        // Registering only with the first listener keeps this object from being registered again
        // for each later listener.
        if (this.listeners.isEmpty()) {
            this.preferences.registerOnSharedPreferenceChangeListener(this);
        }
        this.listeners.add(listener);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        // The preferences call this for a change to any key, so changes to other keys are filtered
        // out here.
        if (!this.key.equals(changedKey)) {
            return;
        }
        // Read once and shared, so all listeners see the same value; after a removal they receive
        // the default.
        T value = get();
        // Iterating a copy lets a listener add more listeners during the callback.
        for (ResultCallback listener : new ArrayList<>(this.listeners)) {
            listener.onResult(value);
        }
    }
}
