/*
 * Immutable description of one deep-search target; all five fields are stored as given.
 */
package app.core;

import android.content.ComponentName;

/**
 * One deep-search target offered for a query: its short key, title string, URL template with the
 * query at "%s", the app that opens such searches and the factory of that app's intent.
 */
public final class DeepSearchEntry {
    public final String key;
    /**
     * A string resource id, resolved to text wherever the entry is shown, not here.
     */
    public final int titleRes;
    public final String urlTemplate;
    public final ComponentName component;
    public final SearchIntentFactory intentFactory;

    public DeepSearchEntry(String key, int titleRes, String urlTemplate, ComponentName component, SearchIntentFactory intentFactory) {
        this.key = key;
        this.titleRes = titleRes;
        this.urlTemplate = urlTemplate;
        this.component = component;
        this.intentFactory = intentFactory;
    }
}
