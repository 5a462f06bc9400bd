/*
 * Immutable description of a screen's action button, with all four fields fixed by the
 * constructor. The values are stored as given: nothing checks that state is 0 to 3 or that iconRes
 * names a resource.
 */
package app.core;

/**
 * The action button a screen shows: its icon, its display state (1 the small button, 2 and 3 the
 * extended button with label, 0 none) and the label. launchesTarget is true where the button opens
 * the launcher's own target (search or an app) rather than acting on the screen.
 */
public final class HeaderItem {
    public final int iconRes;
    public final int state;
    public final String label;
    public final boolean launchesTarget;

    public HeaderItem(int iconRes, int state, String label, boolean launchesTarget) {
        this.iconRes = iconRes;
        this.state = state;
        this.label = label;
        this.launchesTarget = launchesTarget;
    }
}
