/*
 * Both fields are final and fixed at construction. The class carries data and has no behaviour of
 * its own.
 */
package app.core;

/** Event asking the listener to apply the store's settings; kind tells which change it is. */
public final class SettingsApplier {
    public final SettingsStore store;
    public final int kind;

    public SettingsApplier(SettingsStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }
}
