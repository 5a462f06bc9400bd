/*
 * An empty request type; its Companion has a private constructor and exists only as the one shared
 * instance.
 */
package dralalio.launcher.backend.reward.model;

// Request to apply a reward to the account.
public final class ApplyRewardRequest {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
