/*
 * Keeps each added flag once, in the order it was first added.
 */
package app.core;

import java.util.LinkedHashSet;

// Collects int flags.
public final class FlagCollector {
    public final LinkedHashSet<Integer> flags = new LinkedHashSet<>();

    public void add(int flag) {
        flags.add(flag);
    }
}
