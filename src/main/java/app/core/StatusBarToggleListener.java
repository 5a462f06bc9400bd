/*
 * accept2 uses only refresh, passing it the switch's new value and returning true so the switch
 * keeps it. The screen, title resource and flags are just held in public fields.
 */
package app.core;

// Switch listener that accepts the change and runs the screen's refresh with the new value.
public final class StatusBarToggleListener implements BooleanTransform {
    public final LookPreferenceScreen screen;
    public final int titleRes;
    public final int flags;
    public final ObjectFunction refresh;

    public StatusBarToggleListener(LookPreferenceScreen screen, int titleRes, int flags, ObjectFunction refresh) {
        this.screen = screen;
        this.titleRes = titleRes;
        this.flags = flags;
        this.refresh = refresh;
    }

    @Override
    public boolean accept2(boolean value) {
        refresh.apply(value);
        return true;
    }
}
