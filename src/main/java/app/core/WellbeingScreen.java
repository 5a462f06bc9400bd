/*
 * Passes the activity, popup and saved state to ActivityHolder unchanged and adds no behaviour
 * itself.
 */
package app.core;

/** The digital-wellbeing screen; its help actions open pages from its activity. */
public class WellbeingScreen extends ActivityHolder {
    public WellbeingScreen(ActivityContext activity, PopupBase popup, SavedState state) {
        super(activity, popup, state);
    }
}
