/*
 * Turns a click on a look screen row into its effect, chosen by the kind fixed at construction.
 * The screen supplies both the theme manager and the analytics handle.
 */
package app.core;

import dralalio.launcher.theming.ThemeManager;

// Clicks of the look screen items: 20 steps the text colour mode; 0 colour, 1 icon pack and 18 font are logged.
public final class SettingClickListener implements ActionListener {
    public final LookPreferenceScreen screen;
    public final int kind;

    public SettingClickListener(LookPreferenceScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    /**
     * Same as the other constructor with the arguments in the opposite order, so callers can pass
     * either order.
     */
    public SettingClickListener(int kind, LookPreferenceScreen screen) {
        this(screen, kind);
    }

    @Override
    public boolean onAction(ItemEvent event) {
        switch (kind) {
            case 20: {
                ThemeManager manager = (ThemeManager) screen.summaryHelper.themeManager;
                // Cycles 0, 1, 2 and back to 0. A stored 2 gives (2 + 1) % 3 = 0, and a missing
                // key counts as 0, so the first click stores 1. The new mode is saved before it is
                // applied.
                int next = (manager.getPreferences().getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0) + 1) % 3;
                manager.getPreferences().edit().putInt("dralalio.launcher.key.DARK_TEXT_MODE", next).apply();
                manager.applyDarkTextMode(next);
                break;
            }
            case 0:
                AnalyticsEvents.logEvent(screen.analytics, "pref_theme_color");
                break;
            case 1:
                AnalyticsEvents.logEvent(screen.analytics, "pref_icon_pack");
                break;
            // Any kind other than 20, 0 and 1 lands here, not only 18.
            default:
                AnalyticsEvents.logEvent(screen.analytics, "pref_font");
        }
        return false;
    }
}
