package app.core;

/**
 * Companion object of PackageEntry; it holds no state.
 */
public final class PackageEntryCompanion {
}
