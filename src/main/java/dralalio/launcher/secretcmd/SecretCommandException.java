/*
 * Being a checked exception, every caller of a throwing command must catch or declare it.
 */
package dralalio.launcher.secretcmd;

/** A hidden command failed; the message is shown to the user. */
public final class SecretCommandException extends Exception {
    public SecretCommandException(String message) {
        super(message);
    }
}
