/*
 * Carries a failure message, a cause and an int error kind; the four-argument constructor fills in
 * defaults for the arguments that a bit mask marks as left out.
 */
package dralalio.launcher.backup;

/**
 * A backup or restore that failed. errorKind tells the cause: 1 the file is no backup of this
 * app, 4 (the default) an unexpected failure.
 */
public class BackupException extends Exception {
    public final int errorKind;

    public BackupException(String message, Throwable cause, int errorKind) {
        super(message, cause);
        this.errorKind = errorKind;
    }

    /** Bits of mask mark the arguments left out: 1 message, 2 cause, 4 errorKind. */
    public BackupException(String message, Throwable cause, int errorKind, int mask) {
        // For example mask 6 keeps the message, sets cause to null and sets errorKind to 4,
        // whatever value was passed.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause, (mask & 4) != 0 ? 4 : errorKind);
    }
}
