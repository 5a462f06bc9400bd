/*
 * Checked exception carrying an int code; code 3, for example, gives the message "Install
 * Error(3)".
 */
package app.core;

// An update request failed with the given install error code.
public final class InstallException extends Exception {
    public final int errorCode;

    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
