/*
 * Holds everything the theme tip card needs: a coroutine scope for its work, preferences, app
 * config, a notice store, and three untyped references for screen config, routes and tips. All of
 * these are fixed at construction, and the class holds no behaviour.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Controller of the theme tip card on the home screen, a sibling of the dock and notification
 * tip controllers; its actions run in scope.
 */
public final class ThemeTipController {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SharedPreferences preferences;
    public final AppStore config;
    public final Object screenConfig;
    public final Object routes;
    public final Object tipStore;
    public final ConfigStore2 notices;

    public ThemeTipController(kotlinx.coroutines.CoroutineScope scope, SharedPreferences preferences, AppStore config, Object screenConfig, Object routes, Object tipStore, ConfigStore2 notices) {
        this.scope = scope;
        this.preferences = preferences;
        this.config = config;
        this.screenConfig = screenConfig;
        this.routes = routes;
        this.tipStore = tipStore;
        this.notices = notices;
    }
}
