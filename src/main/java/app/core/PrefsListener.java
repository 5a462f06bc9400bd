/*
 * Holds the search results screen's collaborators and listens for preference changes. The
 * constructor only stores them; heightItem is not set there and stays null until something assigns
 * it.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Ties the search screen's result controller to the preferences: a preference change reloads the
 * results. It also holds the top padding row sized from the padding controller.
 */
public final class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object controller;
    public final SearchToolbarPresenter presenter;
    public final SecondaryItem paddingController;
    public final MetricsConfig settings;
    public final SharedPreferences preferences;
    public FixedHeightItem heightItem;

    public PrefsListener(Object controller, SearchToolbarPresenter presenter, SecondaryItem paddingController, MetricsConfig settings, SharedPreferences preferences) {
        this.controller = controller;
        this.presenter = presenter;
        this.paddingController = paddingController;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any change reloads the results, whatever the key; neither the key nor the passed
        // preferences are read, so unrelated writes also trigger a reload.
        this.presenter.reloadResults();
    }
}
