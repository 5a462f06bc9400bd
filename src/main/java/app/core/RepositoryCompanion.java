package app.core;

// Companion of the item repository.
public final class RepositoryCompanion {
}
