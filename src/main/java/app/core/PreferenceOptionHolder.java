/*
 * Writes a default or a selected option index into the holder's store, treated as a
 * PreferenceStore. Each setter first calls ensureNotReleased, so no write happens on a released
 * holder.
 */
package app.core;

public final class PreferenceOptionHolder extends BaseHolder {
    public final void setDefaultOption(int i) {
        ensureNotReleased();
        PreferenceStore.setDefault((PreferenceStore) store, i);
    }

    public final void setSelectedOption(int i) {
        ensureNotReleased();
        PreferenceStore.setSelected((PreferenceStore) store, i);
    }

    public PreferenceOptionHolder(GeneratedMessage storeBase) {
        super(storeBase);
    }
}
