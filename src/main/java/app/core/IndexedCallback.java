/*
 * Tip-card action selected by kind, with target holding what that kind needs. Only kind 10 is
 * handled, and it writes acknowledged version 2 into the tips' shared preferences.
 */
package app.core;

import android.view.View;

/**
 * Button action of a tip card; kind picks the tip. Kind 10 (the wellbeing v2 migration tip)
 * records the tip as acknowledged, so it is not shown again.
 */
public final class IndexedCallback implements TwoArgFunction {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object item, Object view) {
        switch (this.kind) {
            case 10: {
                WellbeingMigrationTips tips = (WellbeingMigrationTips) this.target;
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background; item and view are not read.
                tips.preferences.edit().putInt("dralalio.launcher.key.WELLBEING_MIGRATION_TIP_ACKNOWLEDGED_VERSION", 2).apply();
                return UnitResult.INSTANCE;
            }
            default:
                // Any other kind fails at once instead of doing nothing.
                throw new IllegalStateException("unknown tip action " + this.kind);
        }
    }
}
