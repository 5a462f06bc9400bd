/*
 * A runtime exception that keeps its own message and cause fields and returns them from getMessage
 * and getCause; subclasses may override these getters.
 */
package dralalio.launcher.shortcut;

public class ShortcutCreationException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public ShortcutCreationException() {
        // Mask 3 nulls both values, so this form carries neither a message nor a cause.
        this(null, null, 3);
    }

    // Bits of defaultsMask select null for the message and the cause.
    public ShortcutCreationException(String message, RuntimeException cause, int defaultsMask) {
        // Example: mask 1 drops the message but keeps the cause; mask 0 keeps both as given.
        this((defaultsMask & 1) != 0 ? null : message, (defaultsMask & 2) != 0 ? null : cause);
    }

    public ShortcutCreationException(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
