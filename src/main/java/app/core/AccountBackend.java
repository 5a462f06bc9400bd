package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's account with the launcher's backend service: the scopes its work runs in, the
 * stores and settings it reads, the context whose files directory holds the account data, and
 * the gateway its requests go out through.
 */
public final class AccountBackend implements ActivityHandle {
    /** Listeners told about the account's events (the push-token manager among them). */
    public final EventBus listeners = new EventBus();
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ThemeSettings themeSettings;
    public final kotlinx.coroutines.CoroutineScope appScope;
    public final BackupSettings json;
    public final AppStore appStore;
    public final Context context;
    public final SharedPreferences preferences;
    public final NetworkGateway eventQueue;
    public final ProfileStore profileStore;
    public final AnalyticsTracker analytics;
    public final Settings2 settings;

    public AccountBackend(kotlinx.coroutines.CoroutineScope scope, ThemeSettings themeSettings,
            kotlinx.coroutines.CoroutineScope appScope, BackupSettings json, AppStore appStore, Context context,
            SharedPreferences preferences, NetworkGateway eventQueue, ProfileStore profileStore,
            AnalyticsTracker analytics, Settings2 settings) {
        this.scope = scope;
        this.themeSettings = themeSettings;
        this.appScope = appScope;
        this.json = json;
        this.appStore = appStore;
        this.context = context;
        this.preferences = preferences;
        this.eventQueue = eventQueue;
        this.profileStore = profileStore;
        this.analytics = analytics;
        this.settings = settings;
    }
}
