/*
 * Non-instantiable holder whose only member is the shared companion instance.
 */
package app.core;

/**
 * Checks on the launcher's stored preferences made when a screen opens; see its companion.
 */
public final class PreferenceHelper {
    public static final PreferenceHelperCompanion Companion = new PreferenceHelperCompanion();

    private PreferenceHelper() {
    }
}
