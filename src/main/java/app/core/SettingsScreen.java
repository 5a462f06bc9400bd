/*
 * context and analytics are fixed at construction. Each screen owns its own Controller, and that
 * Controller's state stays null until something sets it.
 */
package app.core;

import android.content.Context;

// A settings screen: its context, analytics tracker and the controller of its toggle.
public class SettingsScreen {
    public final Context context;
    public final Object analytics;
    public final Controller controller = new Controller();

    public SettingsScreen(Context context, Object analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    public static final class Controller {
        public ToggleState state;
    }
}
