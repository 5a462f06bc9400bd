/*
 * Keeps the ContextStorage it is given, unchanged, in a public final field.
 */
package app.core;

/** Provides the storage used for persisted app lists. */
public final class StorageProvider {
    public final ContextStorage storage;

    public StorageProvider(ContextStorage storage) {
        this.storage = storage;
    }
}
