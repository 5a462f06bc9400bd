/*
 * Value key: two keys are equal when timestamp, package and name all match, and the hash uses the
 * same three fields, so keys work in hash maps and sets.
 */
package app.core;

import java.util.Objects;

/** Identifies a shortcut by user timestamp, package and shortcut name. */
public final class ShortcutKey {
    public final long timestamp;
    public final String packageName;
    public final String name;

    public ShortcutKey(long timestamp, String packageName, String name) {
        this.timestamp = timestamp;
        this.packageName = packageName;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShortcutKey)) return false;
        ShortcutKey k = (ShortcutKey) o;
        // Objects.equals lets package and name be null; a null argument is never equal to a key.
        return timestamp == k.timestamp && Objects.equals(packageName, k.packageName) && Objects.equals(name, k.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, packageName, name);
    }
}
