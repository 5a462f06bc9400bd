/*
 * A runtime exception that stores its own message and cause and returns them from getMessage and
 * getCause.
 */
package dralalio.launcher.shortcut;

public final class NougatShortcutOpException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public NougatShortcutOpException() {
        this(3, null);
    }

    // Bits of defaultsMask select null for the message and the cause.
    public NougatShortcutOpException(int defaultsMask, Exception cause) {
        // Example: mask 2 gives the message "User is null" with a null cause; the no-argument form
        // passes 3, leaving both null.
        String message = (defaultsMask & 1) != 0 ? null : "User is null";
        Exception cause1 = (defaultsMask & 2) != 0 ? null : cause;
        this.message = message;
        this.cause = cause1;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
