/*
 * Gathers a screen's items and display fields in public mutable state, then build() snapshots them
 * into a PreferenceScreenResult. The item list is copied at build time, so items added afterwards
 * never reach a screen that is already built.
 */
package app.core;

import java.util.ArrayList;

/**
 * Collects the items of one settings screen under its key, then builds it. The screen shows in
 * its parent's page as a transient container unless that is turned off.
 */
public class PreferenceScreenBuilder {
    public final PreferenceScreenBuilder parent;
    public final String key;
    public final ArrayList<PreferenceItem> items = new ArrayList<>();
    public int titleRes;
    public int summaryRes;
    public int iconRes;
    /**
     * Defaults to true, so a screen is shown inline unless a caller sets this to false before
     * build().
     */
    public boolean transientContainer = true;
    public boolean visible = true;

    public PreferenceScreenBuilder(PreferenceScreenBuilder parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public final void addItem(PreferenceItem item) {
        this.items.add(item);
    }

    public final PreferenceScreenResult build() {
        PreferenceScreenResult screen = new PreferenceScreenResult(this.key, new ArrayList<>(this.items), this.transientContainer);
        screen.titleRes = this.titleRes;
        screen.summaryRes = this.summaryRes;
        screen.iconRes = this.iconRes;
        screen.visible = this.visible;
        return screen;
    }
}
