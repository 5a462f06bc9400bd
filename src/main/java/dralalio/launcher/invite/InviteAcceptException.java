/*
 * Checked exception that carries the backend's refusal code next to its message, so the refusal
 * kind with ordinal 2 arrives as reason 3.
 */
package dralalio.launcher.invite;

/**
 * The backend refused an invite link. reason is the refusal kind as stored: its ordinal plus one,
 * 0 standing for an unknown kind.
 */
public final class InviteAcceptException extends Exception {
    public final int reason;

    public InviteAcceptException(int reason, String message) {
        super(message);
        this.reason = reason;
    }
}
