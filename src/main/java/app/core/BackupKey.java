package app.core;

/**
 * The key a backup is encrypted with.
 */
public interface BackupKey {
}
