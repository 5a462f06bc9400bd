package app.core;

/** A value read from the shared repository. */
public interface RepositoryValue {
}
