/*
 * Checked. The message names only the code, for example "Operation failed with code 3", and the
 * same code stays readable as a final field.
 */
package dralalio.launcher.util.exception;

/**
 * Checked failure of a stored-data read; code tells what failed and the cause is the underlying
 * exception (a database error ...).
 */
public final class PrException extends Exception {
    public final int code;

    public PrException(int code, Throwable cause) {
        super("Operation failed with code " + code, cause);
        this.code = code;
    }
}
