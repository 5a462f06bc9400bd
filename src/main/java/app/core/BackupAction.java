/*
 * Lists three backup operations: creating a backup, restoring one, and explaining which data a
 * backup leaves out.
 */
package app.core;

public enum BackupAction {
    CREATE_BACKUP, RESTORE_BACKUP, EXPLAIN_EXCLUDED_DATA;

    BackupAction() {
    }
}
