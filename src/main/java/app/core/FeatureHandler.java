/*
 * Reads a tracked feature's current value from shared preferences, choosing the preference key by
 * using kind as an index into KEYS.
 */
package app.core;

/** Current value of a tracked feature, read from its preference; kinds without a key have none. */
public final class FeatureHandler implements ValueProvider {
    private static final String P = "dralalio.launcher.key.";
    private static final String[] KEYS = {P + "GOOGLE_BUTTON", null, null, P + "NOTIFICATION_DOTS", P + "HIDE_STATUS_BAR",
            P + "CLOCK_STYLE", P + "FONT_TYPE", P + "SHOW_BATTERY", P + "ICON_ASSISTANT_ENABLED", null,
            P + "ENABLE_USAGE_BREAKER", P + "WEATHER_ENABLED"};
    public final FeatureSettings settings;
    public final int kind;

    public FeatureHandler(FeatureSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object getValue2() {
        // kind must be 0 to 11; kinds 1, 2 and 9 have no key, and a kind outside that range throws
        // ArrayIndexOutOfBoundsException.
        String key = KEYS[kind];
        // A key with no stored value also yields null.
        return key == null ? null : settings.preferences.getAll().get(key);
    }
}
