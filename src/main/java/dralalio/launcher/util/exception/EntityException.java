/*
 * Unchecked wrapper that takes both a message and the failure behind it.
 */
package dralalio.launcher.util.exception;

/** A stored or requested launcher entity is invalid and can't be used. */
public class EntityException extends RuntimeException {
    public EntityException(String message, Throwable cause) {
        super(message, cause);
    }
}
