/*
 * Immutable row pairing a package name with its numeric id in table AppUseId; both fields are
 * fixed at construction.
 */
package app.core;

/**
 * A row of table AppUseId: the internal id ({@link #value}) under which the use sessions of the
 * app with package name {@link #key} are stored. An id of 0 lets the database pick a new one.
 */
public final class AppUseId {
    public final String key;
    public final long value;

    public AppUseId(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
