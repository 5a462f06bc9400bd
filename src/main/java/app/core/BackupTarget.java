package app.core;

/** Target that backups are created from and restored into. */
public interface BackupTarget {
}
