/*
 * Bundle the settings sheet's actions read from; every field is set once in the constructor.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * What the search settings sheet reads and writes: the preferences, the dialog dispatcher that
 * shows the sheet, the permission checker, the integration settings and the contact search row's
 * icon and title.
 */
public final class SearchDataSource {
    public final SharedPreferences preferences;
    public final Object dispatcher;
    public final Object permissions;
    public final Object integration;
    public final Object icon;
    public final CharSequence title;
    /**
     * Built over the same preferences, so it writes where the other search switches do.
     */
    public final ContactSearchSetting sesame;
    /**
     * Each data source creates its own registry instead of sharing one.
     */
    public final EngineRegistry engines = new EngineRegistry();

    public SearchDataSource(SharedPreferences preferences, Object dispatcher, Object permissions, Object integration, Object icon, CharSequence title) {
        this.preferences = preferences;
        this.sesame = new ContactSearchSetting(preferences);
        this.dispatcher = dispatcher;
        this.permissions = permissions;
        this.integration = integration;
        this.icon = icon;
        this.title = title;
    }
}
