/*
 * In-memory store of work tokens. put adds or replaces a token by its key, getEntry looks a key up
 * exactly, findEntry falls back to matching ids, and removeAllFor drops every token with a tag.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

// In-memory tokens in insertion order, keyed by WorkKey.
public final class TokenStore {
    public final LinkedHashMap<WorkKey, WorkToken> tokens = new LinkedHashMap<>();

    public void put(WorkToken token) {
        // A token whose key is already present replaces the old one and keeps the old one's place
        // in the order.
        tokens.put(token.key, token);
    }

    public WorkToken getEntry(WorkKey key) {
        return tokens.get(key);
    }

    // Like getEntry, but also matches a key whose id alone equals the given key's id.
    public WorkToken findEntry(WorkKey key) {
        WorkToken token = tokens.get(key);
        if (token != null) return token;
        // Falls back to the first token, in insertion order, whose key id equals the given id; a
        // null id never matches.
        for (WorkToken t : tokens.values()) {
            if (key.id != null && key.id.equals(t.key.id)) return t;
        }
        return null;
    }

    // Removes every token with this tag and returns them.
    public List<WorkToken> removeAllFor(String tag) {
        List<WorkToken> removed = new ArrayList<>();
        // Removes through the iterator, which avoids ConcurrentModificationException while walking
        // the map.
        for (Iterator<WorkToken> it = tokens.values().iterator(); it.hasNext(); ) {
            WorkToken t = it.next();
            if (tag.equals(t.key.tag)) {
                removed.add(t);
                it.remove();
            }
        }
        return removed;
    }
}
