package app.core;

/**
 * Writes and restores the launcher's backups.
 */
public interface Backup {
}
