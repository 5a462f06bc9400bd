/*
 * Reads the usage breaker switch from shared preferences on every call, so a changed setting takes
 * effect at once.
 */
package app.core;

import android.content.SharedPreferences;
import java.time.Clock;

/** Feature flags of the usage breaker, read from the shared preferences. */
public final class FlagController implements FlagHolder {
    public final SharedPreferences preferences;
    public final Tagged tagged;
    public final Clock clock;

    public FlagController(SharedPreferences preferences, Tagged tagged, Clock clock) {
        this.preferences = preferences;
        this.tagged = tagged;
        this.clock = clock;
    }

    /** Whether the usage breaker feature is switched on in the settings. */
    public boolean isEnabled() {
        // A missing key reads as false, so the breaker stays off until it is saved as on.
        return preferences.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false);
    }
}
