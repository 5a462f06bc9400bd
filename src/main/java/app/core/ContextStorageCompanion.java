package app.core;

/**
 * Companion object of ContextStorageFactory; it holds no members.
 */
public final class ContextStorageCompanion {
}
