/*
 * Unchecked. The message is "Email verification failed: " plus the reason constant's name, such as
 * LINK_INVALID_OR_EXPIRED, and reason stays readable so callers can pick what to show.
 */
package dralalio.launcher.util.exception;

/**
 * Failure to confirm an email verification link; reason tells why the backend refused it.
 */
public final class EmailVerificationException extends RuntimeException {
    /** Why a link was refused, in the order the backend reports them. */
    public enum Reason {
        DIFFERENT_DEVICE,
        INVALID_EMAIL_ADDRESS,
        LINK_INVALID_OR_EXPIRED,
        EMAIL_ALREADY_TAKEN,
        UNKNOWN
    }

    public final Reason reason;

    public EmailVerificationException(Reason reason) {
        super("Email verification failed: " + reason);
        this.reason = reason;
    }
}
