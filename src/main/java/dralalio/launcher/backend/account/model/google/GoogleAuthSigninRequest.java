/*
 * Request type that carries only a single Companion instance, whose private constructor keeps
 * further copies from being made.
 */
package dralalio.launcher.backend.account.model.google;

// Request to sign in with a Google account.
public final class GoogleAuthSigninRequest {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
