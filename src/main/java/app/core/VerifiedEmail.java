/*
 * Immutable pair of a verified address and the AccountService.User record linked to it.
 */
package app.core;

/** An email address the user has verified, and the user it now belongs to. */
public final class VerifiedEmail {
    public final String email;
    public final AccountService.User value;

    public VerifiedEmail(String email, AccountService.User value) {
        this.email = email;
        this.value = value;
    }
}
