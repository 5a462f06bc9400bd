package app.core;

/**
 * Companion of BackupManager; it holds no members of its own.
 */
public final class BackupManagerCompanion {
}
