/*
 * The constructor keeps none of its arguments, so createEntry builds each entry only from the
 * values passed to it.
 */
package app.core;

import android.content.ComponentName;

/**
 * Source of the deep-search entries that the search menu offers after a query.
 */
public final class MenuSource {

    public MenuSource(ManagedProfileController profiles, AppsProvider apps, ReminderStore reminders, Messenger icons, Marker2 marker, android.content.SharedPreferences preferences) {
    }

    public final DeepSearchEntry createEntry(String key, int titleRes, String urlTemplate, ComponentName component, SearchIntentFactory intentFactory) {
        // Plain forwarding; a new DeepSearchEntry is created on every call.
        return new DeepSearchEntry(key, titleRes, urlTemplate, component, intentFactory);
    }
}
