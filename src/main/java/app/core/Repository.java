package app.core;

/**
 * The process-wide shared repository, created once under a lock and kept in
 * {@link ParcelWriter#instance}.
 */
public final class Repository {
}
