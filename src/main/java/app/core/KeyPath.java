/*
 * Matches content names against a list of path keys depth by depth, with "*" and "**" wildcards;
 * the copy constructor gives the copy its own key list but shares resolvedElement by reference.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Path of content names into an animation's tree; "*" matches one name and "**" any number of
 * names. A resolved path also holds the content it reached.
 */
public final class KeyPath {
    public final List keys;
    public Object resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList(Arrays.asList(keys));
    }

    public KeyPath(KeyPath keyPath) {
        this.keys = new ArrayList(keyPath.keys);
        this.resolvedElement = keyPath.resolvedElement;
    }

    /**
     * Whether the content named key at the given depth is the last element this path selects.
     */
    public boolean resolvesTo(String key, int depth) {
        // A depth past the last key never resolves.
        if (depth >= keys.size()) {
            return false;
        }
        boolean isLastDepth = depth == keys.size() - 1;
        String keyAtDepth = (String) keys.get(depth);
        boolean isGlobstar = keyAtDepth.equals("**");
        if (!isGlobstar) {
            boolean matches = keyAtDepth.equals(key) || keyAtDepth.equals("*");
            // A plain or "*" key resolves only at the last depth, or one before a trailing "**":
            // keys [a, **] resolve a at depth 0.
            return (isLastDepth || (depth == keys.size() - 2 && endsWithGlobstar())) && matches;
        }
        // Under a "**" the key after it is tried against this name: keys [**, b] resolve b at
        // depth 0, since b is the last key.
        boolean nextKeyMatches = !isLastDepth && keys.get(depth + 1).equals(key);
        if (nextKeyMatches) {
            return depth == keys.size() - 2 || (depth == keys.size() - 3 && endsWithGlobstar());
        }
        // A trailing "**" resolves any name.
        if (isLastDepth) {
            return true;
        }
        // More than one key still follows, so this content is not the last one selected.
        if (depth + 1 < keys.size() - 1) {
            return false;
        }
        return keys.get(depth + 1).equals(key);
    }

    private boolean endsWithGlobstar() {
        return keys.get(keys.size() - 1).equals("**");
    }
}
