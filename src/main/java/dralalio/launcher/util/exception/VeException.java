/*
 * Checked, with the same shape as PrException: the message names only the numeric code, which is
 * also kept in the final field code.
 */
package dralalio.launcher.util.exception;

/**
 * Checked failure of a verification or account operation; code tells what failed and the cause is
 * the underlying exception (an HTTP failure, a SecurityException ...).
 */
public final class VeException extends Exception {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("Operation failed with code " + code, cause);
        this.code = code;
    }
}
