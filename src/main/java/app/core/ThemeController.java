/*
 * Bundles the context, preferences, coroutine scope and settings that the widget theme works with.
 * It also owns an event bus, created together with the controller, for the views that follow the
 * theme.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Controls the theme of the home screen widgets; views that follow it register in viewScope, and
 * its work runs in the app scope.
 */
public final class ThemeController implements ThemeSource, Helper3 {
    public final Context context;
    public final SharedPreferences preferences;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ThemeSettings settings;
    public final EventBus viewScope = new EventBus();

    public ThemeController(Context context, SharedPreferences preferences, kotlinx.coroutines.CoroutineScope scope, ThemeSettings settings) {
        this.context = context;
        this.preferences = preferences;
        this.scope = scope;
        this.settings = settings;
    }
}
