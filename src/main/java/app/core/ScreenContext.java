/*
 * Holds the shared pieces a settings screen section is built from, each set once and never
 * changed, so one object reaches every section instead of nine arguments.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * What every settings screen section is built from: the screen's coroutine scope (each section
 * derives its own from it), the context, the preferences and the stores the sections share.
 */
public final class ScreenContext {
    public final CoroutineScope scopeContext;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final BadgeStore config;
    public final ClockStore dataSource;
    public final AppStore navigator;
    public final PreferenceChangeHandler changeHandler;
    public final AppRepository textFormatter;
    public final AnalyticsTracker analytics;

    /**
     * Field names differ from their types: config is a BadgeStore, dataSource a ClockStore,
     * navigator an AppStore and textFormatter an AppRepository, so go by the type when wiring
     * sections.
     */
    public ScreenContext(CoroutineScope scopeContext, Context context, SharedPreferences sharedPreferences, BadgeStore config, ClockStore dataSource, AppStore navigator, PreferenceChangeHandler changeHandler, AppRepository textFormatter, AnalyticsTracker analytics) {
        this.scopeContext = scopeContext;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.config = config;
        this.dataSource = dataSource;
        this.navigator = navigator;
        this.changeHandler = changeHandler;
        this.textFormatter = textFormatter;
        this.analytics = analytics;
    }
}
