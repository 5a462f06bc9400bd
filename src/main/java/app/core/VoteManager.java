/*
 * Stores the user's icon style vote for each app in shared preferences.
 */
package app.core;

import android.content.SharedPreferences;

// Keeps the user's icon style vote per app (0 default icon, 1 generated icon).
public final class VoteManager {
    public final SharedPreferences preferences;

    public VoteManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void vote(AppItem app, int choice) {
        // The key is "vote." plus the flattened component name, so a later vote overwrites an
        // earlier one. apply() writes asynchronously.
        preferences.edit().putInt("vote." + app.appKey.component.flattenToString(), choice).apply();
    }
}
