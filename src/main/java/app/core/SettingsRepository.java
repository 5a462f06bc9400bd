/*
 * previews is cached from the preferences and refreshed by the listener registered in the
 * constructor. The summary and batching switches are read fresh on every call. findGroup shares
 * the object lock with getSettings. It wraps each notification in a PopupNotification and caches
 * the wrapper by notification key. Cached wrappers are dropped once their key is no longer found
 * anywhere in entries. dispatchSession stores the session first and then posts it through
 * viewScope so the home screen can show it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashMap;

/**
 * The notification settings and state that screens, popups and the media controls share: the
 * preview and summary switches, whether notification access is granted, the notifications kept
 * per package, and the media session currently shown. Views that follow it register in viewScope.
 */
public final class SettingsRepository implements Emitter, IconCache2, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_PREVIEWS = "dralalio.launcher.key.NOTIFICATION_DOTS";
    public static final String KEY_SUMMARY = "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED";

    public final Context context;
    public final SharedPreferences preferences;
    public final InsetsMarker marker;
    public final Context2 scope;
    public final EventBus viewScope = new EventBus();
    /** The notifications currently shown, per package and user. */
    public final HashMap<ProfileQuery, PackageNotifications> entries = new HashMap<>();
    private final HashMap<String, PopupNotification> popupNotifications = new HashMap<>();
    private final HashMap<String, SuspendOwnerState> popupSources = new HashMap<>();
    /** Whether notification previews are shown; follows the stored preference. */
    public boolean previews;
    public ActiveMediaSession mediaSession;

    public SettingsRepository(Context context, SharedPreferences preferences, InsetsMarker marker, Context2 scope) {
        this.context = context;
        this.preferences = preferences;
        this.marker = marker;
        this.scope = scope;
        // Defaults to true when the key was never stored. It is read before the listener is
        // registered, so the field holds a value before any change arrives.
        this.previews = preferences.getBoolean(KEY_PREVIEWS, true);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only the previews key is followed. equals is called on the constant, so a null key never
        // matches and never throws.
        if (KEY_PREVIEWS.equals(key)) {
            previews = prefs.getBoolean(KEY_PREVIEWS, true);
        }
    }

    public final boolean isSummaryEnabled() {
        // Read on every call, so a change takes effect without any listener. An absent key means
        // false.
        return preferences.getBoolean(KEY_SUMMARY, false);
    }

    /** Notifications are batched only where the platform allows it and the summary is on. */
    public final boolean isBatchingEnabled() {
        // The static flag is checked first, and when it is false the preferences are not read at
        // all.
        return FeatureFlags.batchingEnabled && isSummaryEnabled();
    }

    /** Media sessions can be read only while the launcher has notification access. */
    public final boolean isMediaAvailable() {
        // True only when this app's own package is among the enabled notification listener
        // packages. That set is fetched from the platform on every call.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** The notifications kept for the package and user of query, or null when there are none. */
    public final synchronized PackageNotifications getSettings(ProfileQuery query) {
        return entries.get(query);
    }

    @Override
    public final synchronized PopupGroup findGroup(ProfileQuery key) {
        // An unknown key returns null before either cache is touched.
        PackageNotifications list = entries.get(key);
        if (list == null) return null;
        // Collects every notification key across all packages, then prunes both caches to those
        // keys, so the caches never hold more than entries.
        java.util.HashSet<String> live = new java.util.HashSet<>();
        for (PackageNotifications pn : entries.values()) {
            for (SuspendOwnerState s : pn.notifications) live.add(s.statusBarNotification.getKey());
        }
        popupNotifications.keySet().retainAll(live);
        popupSources.keySet().retainAll(live);
        java.util.ArrayList<PopupNotification> shown = new java.util.ArrayList<>();
        for (SuspendOwnerState n : list.notifications) {
            PopupNotification p = popupNotifications.get(n.statusBarNotification.getKey());
            // A cached wrapper is reused only if it was made from this very state object, compared
            // by identity. For example, if key k was cached from s1 and the list now holds s2 for
            // k, the wrapper is rebuilt and both maps point at s2.
            if (p == null || popupSources.get(n.statusBarNotification.getKey()) != n) {
                p = new PopupNotification(n.statusBarNotification, key, n.isGroupSummary, null);
                popupNotifications.put(n.statusBarNotification.getKey(), p);
                popupSources.put(n.statusBarNotification.getKey(), n);
            }
            shown.add(p);
        }
        // The first list is always empty here, and the shown wrappers keep the order of
        // list.notifications.
        return new PopupGroup(java.util.Collections.emptyList(), shown);
    }

    @Override
    public final PopupNotification notificationFor(AbstractIconItem item) {
        PopupGroup group = findGroup(item.key);
        // Null for an unknown key or a package with no notifications. Otherwise it is the first
        // notification in that package's order.
        return group == null || group.getNotifications().isEmpty() ? null : group.getNotifications().get(0);
    }

    /** Keeps the media session the tracker chose, or null when there is none. */
    public final void dispatchSession(ActiveMediaSession session) {
        // Stored before posting, so a listener that reads mediaSession while handling the post
        // sees the new value.
        this.mediaSession = session;
        // The home screen shows the session's media card.
        viewScope.post(listener -> {
            if (listener instanceof HomeFragment) {
                ((HomeFragment) listener).showMediaSession(session);
            }
            return null;
        });
    }
}
