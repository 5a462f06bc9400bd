/*
 * Loads a previously saved UUID from SharedPreferences during construction; usageId stays null
 * when nothing has been saved under the key.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Holds the anonymous usage id, stored in the preferences with the time it was generated.
 */
public final class UsageIdHolder {
    public final SharedPreferences prefs;
    public UUID usageId;

    public UsageIdHolder(SharedPreferences prefs) {
        this.prefs = prefs;
        String stored = prefs.getString("dralalio.launcher.key.USAGE_ID", null);
        // UUID.fromString throws IllegalArgumentException when the stored text is not in UUID
        // form, so construction then fails.
        this.usageId = stored != null ? UUID.fromString(stored) : null;
    }
}
