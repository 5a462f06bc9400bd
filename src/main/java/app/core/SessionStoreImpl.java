/*
 * Keeps items in a LinkedHashMap keyed by first + "/" + second, and states as nested bundles in
 * one Bundle under the same key form. Saves stamp lastUpdated with the wall clock; removals and
 * restores do not. Lookups match keys by plain string prefix.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Session store kept in memory, bound in the container and also handed out as the WorkerHandle:
 * items and states are saved under "first/second" keys.
 */
public final class SessionStoreImpl implements SessionStore, WorkerHandle {
    public String sessionId;
    public String userName;
    public String token;
    public String name;
    public final Map<String, Bundle> items = new LinkedHashMap<>();
    public Bundle state = new Bundle();
    public long lastUpdated;

    public String getSessionId() { return sessionId; }

    public void setSessionId(String id) { sessionId = id; }

    public String getUserName() { return userName; }

    public String getToken() { return token; }

    public String getName() { return name; }

    public long getLastUpdated() { return lastUpdated; }

    /** The saved items whose key starts with first/second. */
    public Map loadEntries(String first, String second, boolean flag) {
        Map<String, Bundle> found = new LinkedHashMap<>();
        // A prefix match, not an exact one: first "a" and second "b" give "a/b", which also
        // matches "a/bc/x". The flag is ignored.
        String prefix = first + "/" + second;
        for (Map.Entry<String, Bundle> entry : items.entrySet()) {
            if (entry.getKey().startsWith(prefix)) found.put(entry.getKey(), entry.getValue());
        }
        return found;
    }

    public List queryList(String first, String second) {
        return new ArrayList<>(loadEntries(first, second, false).values());
    }

    public void saveItem(String first, String second, Bundle bundle) {
        // A repeated key replaces the earlier bundle but keeps its original place in iteration
        // order.
        items.put(first + "/" + second, bundle);
        lastUpdated = System.currentTimeMillis();
    }

    public void saveState(String first, String second, Bundle bundle) {
        state.putBundle(first + "/" + second, bundle);
        lastUpdated = System.currentTimeMillis();
    }

    /**
     * Takes the full stored key, e.g. "a/b", not the two parts.
     */
    public void removeItem(String key) { items.remove(key); }

    /**
     * Counts on the raw prefix with no "/" added, so "a" counts both "a/b" and "ab/c".
     */
    public int getCount(String prefix) {
        int count = 0;
        for (String key : items.keySet()) {
            if (key.startsWith(prefix)) count++;
        }
        return count;
    }

    /**
     * Replaces the state bundle by reference, so later saveState calls write into the bundle
     * passed here.
     */
    public void restoreState(Bundle bundle) { state = bundle; }
}
