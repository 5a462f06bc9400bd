/*
 * Holds the three string lists of the categorization answer as given; only uses has a getter,
 * while the other two are read as public fields.
 */
package dralalio.launcher.backend.categorization.model;

import java.util.List;

/** Server answer about an app: its similar packages (primary and secondary) and its uses. */
public final class AppInfoResponse {
    /** Companion of the serializable type. */
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    public final List<String> primary;
    public final List<String> secondary;
    public final List<String> uses;

    /**
     * The lists are stored by reference as passed, with no null or emptiness check.
     */
    public AppInfoResponse(List<String> primary, List<String> secondary, List<String> uses) {
        this.primary = primary;
        this.secondary = secondary;
        this.uses = uses;
    }

    public List<String> getUses() {
        return uses;
    }
}
