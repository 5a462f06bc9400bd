/*
 * Maps a switch kind to its preference key and stores the new checked state. Pro widgets are
 * skipped while pro features are off.
 */
package app.core;

/**
 * Switch of the home widget sheet, picked by kind: 3 shows or hides the clock, 0 the battery level
 * and 8 the weather. Battery and weather are pro widgets, so they are only stored while the layout
 * config says the pro features are available.
 */
public final class HostAction implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final PrefsHost host;
    public final int kind;

    public HostAction(PrefsHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object checked) {
        // checked is unboxed, so a null state throws NullPointerException before any key is
        // chosen.
        boolean enabled = (Boolean) checked;
        String key;
        switch (kind) {
            case 3:
                key = "dralalio.launcher.key.SHOW_CLOCK";
                break;
            case 0:
                key = "dralalio.launcher.key.SHOW_BATTERY";
                break;
            case 8:
                key = "dralalio.launcher.key.WEATHER_ENABLED";
                break;
            default:
                // An unknown kind, such as 1, fails here before anything is written.
                throw new IllegalStateException("No switch of kind " + kind);
        }
        // The clock (kind 3) is always stored. Kind 0 or 8 is dropped silently while the layout
        // state is not enabled, and the caller gets the same result as after a save.
        if (kind != 3 && !((LayoutRepository) host.badgeStore).getState().enabled) {
            return UnitResult.INSTANCE;
        }
        DialogMessages.putBoolean(host.preferences, key, enabled);
        return UnitResult.INSTANCE;
    }
}
