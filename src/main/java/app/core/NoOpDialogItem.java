/*
 * Key for an icon pack choice, compared by package name alone, so it works in sets and as a map
 * key.
 */
package app.core;

import java.util.Objects;

/**
 * The key of an icon pack choice in the app icons sheet: the pack's package name, or null for
 * the launcher's own icons. Two keys for the same pack are equal.
 */
public final class NoOpDialogItem {
    public final String packageName;

    public NoOpDialogItem(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object other) {
        // Objects.equals treats two nulls as equal, so every key for the launcher's own icons
        // matches every other.
        return other instanceof NoOpDialogItem && Objects.equals(this.packageName, ((NoOpDialogItem) other).packageName);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: null hashes to 0, and equal names give equal hashes.
        return Objects.hashCode(this.packageName);
    }

    @Override
    public final String toString() {
        return "IconPackChoice(" + this.packageName + ")";
    }
}
