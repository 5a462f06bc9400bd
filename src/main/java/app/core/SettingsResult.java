/*
 * Stores the map it is given as is, so later changes made through the caller's map show through
 * here.
 */
package app.core;

import java.util.Map;

// Settings values read from a provider, by column.
public final class SettingsResult {
    public final Map<String, String> values;

    public SettingsResult(Map<String, String> values) {
        this.values = values;
    }
}
