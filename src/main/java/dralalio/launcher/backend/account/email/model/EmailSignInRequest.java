/*
 * Request type that carries only a single Companion instance, whose private constructor keeps
 * other copies from being made.
 */
package dralalio.launcher.backend.account.email.model;

// Request to sign in with an email address.
public final class EmailSignInRequest {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
