/*
 * Unchecked wrapper; with super(cause) the message is the cause's string form, so callers catch
 * one type and still see the platform's failure.
 */
package dralalio.launcher.util.exception;

/**
 * Thrown when an intent cannot be started: no activity handles it, or the system refused the
 * start. The cause is the exception the platform threw.
 */
public final class ActivityLaunchFailedException extends RuntimeException {

    public ActivityLaunchFailedException(Throwable cause) {
        super(cause);
    }
}
