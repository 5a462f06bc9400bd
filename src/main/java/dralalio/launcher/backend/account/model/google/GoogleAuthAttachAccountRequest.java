/*
 * Request type that carries only a single Companion instance, whose private constructor keeps
 * other copies from being made outside.
 */
package dralalio.launcher.backend.account.model.google;

// Request to attach a Google account to the signed-in account.
public final class GoogleAuthAttachAccountRequest {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
