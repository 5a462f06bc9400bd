/*
 * Holds the shared app rows and config; the no-argument constructor leaves config null.
 */
package app.core;

/**
 * The process-wide shared repository, created once under a lock and kept in
 * {@link ParcelWriter#instance}.
 */
public final class Repository implements RepositoryValue {
    /** The stored app rows. */
    public AppEntry[] packages = new AppEntry[0];
    public final RepositoryConfig config;
    /** Gives this repository as the current value. */
    public final SourceHolder source = () -> this;

    public Repository() {
        this(null);
    }

    public Repository(RepositoryConfig config) {
        this.config = config;
    }

    public AppEntry[] getPackages() {
        // Returns a shallow copy, so callers can reorder or replace entries without touching the
        // stored array.
        return packages.clone();
    }
}
