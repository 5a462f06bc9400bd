/*
 * Holds the config store, launcher state, account source and preferences it is built with. The Tag
 * and ClockStore parameters are stored only as Object fields, so using them needs a cast back.
 */
package app.core;

import android.content.SharedPreferences;

/** Backs the account slot: shows the purchase entry at a slot view or opens the account dialog. */
public final class BackupController {
    public final ConfigStore2 configStore;
    public final LauncherState launcherState;
    public final Object scopeOwner;
    public final Object notificationManager;
    public final SearchSource account;
    public final SharedPreferences preferences;

    public BackupController(ConfigStore2 configStore, LauncherState launcherState, Tag scopeOwner, ClockStore notificationManager, SearchSource account, SharedPreferences preferences) {
        this.configStore = configStore;
        this.launcherState = launcherState;
        this.scopeOwner = scopeOwner;
        this.notificationManager = notificationManager;
        this.account = account;
        this.preferences = preferences;
    }
}
