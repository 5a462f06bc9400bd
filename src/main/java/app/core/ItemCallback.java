/*
 * Immutable marker object: groups are told apart by identity, and its one flag is fixed at
 * construction.
 */
package app.core;

/**
 * Selection group of checkable rows: rows given the same instance are checked together, and the
 * flag tells which choice mode the group serves (a sheet keeps one group per mode).
 */
public final class ItemCallback {
    public final boolean isSecondary;

    public ItemCallback(boolean isSecondary) {
        this.isSecondary = isSecondary;
    }
}
