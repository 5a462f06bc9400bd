/*
 * Answers folder settings by reading shared preferences on each call, with nothing cached.
 */
package app.core;

import android.content.SharedPreferences;

// Folder settings kept in shared preferences.
public class DefaultFolderStore implements FolderStore {
    public final SharedPreferences preferences;

    public DefaultFolderStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        // Off when the key was never written.
        return preferences.getBoolean("dralalio.launcher.key.FOLDER_ICON_BACKGROUND", false);
    }
}
