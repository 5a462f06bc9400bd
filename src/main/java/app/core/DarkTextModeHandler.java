/*
 * Suspend-style callback that applies the dark-text mode passed as its single argument. If the
 * mode differs from the stored one, it is applied to the theme manager and saved to shared
 * preferences. The update channel is re-initialized only if the dark-text flag actually changed.
 * The unit result is always returned.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.theming.ThemeManager;

import java.util.List;

public final class DarkTextModeHandler implements SuspendFunction {

    public final ThemeManager themeManager;
    public final int mode;

    public DarkTextModeHandler(ThemeManager themeManager, int mode) {
        this.themeManager = themeManager;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object contentLoader, Object actionSetupResult, Object list) {
        ContentLoader loader = (ContentLoader) contentLoader;
        ActionSetupResult result = (ActionSetupResult) actionSetupResult;
        List args = (List) list;

        // Exactly one argument is required, for example a list holding 2; any other count throws
        // before any state changes.
        if (args.size() != 1) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        ThemeManager themeManager = this.themeManager;
        // Read before applying the mode so that a change in the flag can be detected afterwards.
        boolean previousDarkText = themeManager.getDarkText();
        int intValue = ((Number) Lookup.first(args)).intValue();

        // An equal mode is a no-op, so nothing is applied or written.
        if (this.mode != intValue) {

            themeManager.applyDarkTextMode(intValue);

            SharedPreferences.Editor edit = themeManager.getPreferences().edit();
            edit.putInt("dralalio.launcher.key.DARK_TEXT_MODE", intValue);
            // apply() queues the preference write asynchronously instead of blocking.
            edit.apply();

            if (previousDarkText != themeManager.getDarkText()) {
                themeManager.getUpdateChannel().init(themeManager.getScope());
            }
        }

        return UnitResult.INSTANCE;
    }
}
