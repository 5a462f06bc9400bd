/*
 * Typed reads over stored preference values. get reads the raw value through getAll. Each typed
 * getter checks the runtime type and returns null on a mismatch, and getList parses a stored
 * string as a JSON array. Listeners registered in the collection are reached through eventSink.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Remote configuration store the launcher reads feature flags and offer settings from. The fetched
 * values are kept in a SharedPreferences file; a missing or mistyped value reads as null. Lists are
 * kept as JSON arrays of strings.
 */
public class AppStore {
    public final SharedPreferences values;
    /** Listeners refreshed through {@link #eventSink} when new values take effect. */
    public final ListenerCollection listeners = new ListenerCollection();
    public final Sink eventSink = new Sink();

    public AppStore(SharedPreferences values) {
        this.values = values;
    }

    /** Hands a function to every listener, newest first, so a listener may remove itself. */
    public final class Sink {
        public void send(ObjectFunction function) {
            ArrayList list = listeners.listeners;
            // Indexing from the end means that if the listener at i removes itself, the ones still
            // to visit, at lower indexes, keep their positions.
            for (int i = list.size() - 1; i >= 0; i--) {
                function.apply(list.get(i));
            }
        }
    }

    /** The stored value of key as it was saved, or null. */
    public Object get(String key) {
        return values.getAll().get(key);
    }

    /** The value of key as text; source 0 when unset, 2 when fetched. */
    public core.RemoteValue getValue(String key) {
        Object value = get(key);
        // A missing key gives an empty string with source 0; any stored type is turned into text,
        // so Boolean true becomes "true" with source 2.
        return value == null ? new core.RemoteValue("", 0) : new core.RemoteValue(String.valueOf(value), 2);
    }

    public String getString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    public Long getLong(String key) {
        Object value = get(key);
        // Any stored Number is accepted: an Integer 5 reads as 5L, and a Float 2.7 reads as 2
        // because the fraction is truncated.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public Integer getInt(String key) {
        Object value = get(key);
        // intValue narrows a stored Long, so a value beyond int range does not keep its number.
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    public Boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /** The strings of the JSON array stored under key, or null when there is none. */
    public List<String> getList(String key) {
        // A value stored as a string set is not a String, so it also reads as null here.
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // Malformed JSON or a bad element makes the whole list null; no partial list is
            // returned.
            return null;
        }
    }
}
