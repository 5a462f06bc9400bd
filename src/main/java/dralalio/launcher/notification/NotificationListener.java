/*
 * Mirrors the notifications the system shows into rows: each posted one is kept in the store's
 * registry and in cache by package and user, and every change republishes that package's rows as a
 * copy into SettingsRepository entries, which popups and badges read. Changes take the registry
 * lock and then, inside it, the repository lock, so other code holding both must take them in that
 * order. onListenerConnected publishes the instance, replays the notifications already shown, then
 * starts the media tracker and, when enabled, the batcher; onListenerDisconnected releases them
 * again.
 */
package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener service; while the system keeps it connected it is reachable
 * through {@link #instance}.
 */
public class NotificationListener extends NotificationListenerService implements android.media.session.MediaSessionManager.OnActiveSessionsChangedListener {
    /** The connected listener, or null while notification access is off or not yet bound. */
    public static volatile NotificationListener instance;
    public static final Companion Companion = new Companion();
    /** The listener's current session, while one is open. */
    public volatile Object session;
    /** The rows of the notifications currently shown. */
    /** Holds back low-priority notifications while batching is on; null otherwise. */
    public app.core.NotificationBatcher batcher;
    /**
     * Resolved through Koin while the service object is being constructed, so Koin must already be
     * started when the system creates the service.
     */
    public final app.core.NotificationStore notificationStore = (app.core.NotificationStore) org.koin.core.context.GlobalContext.INSTANCE.get().get(app.core.ReflectionHolder.classOf(app.core.NotificationStore.class), null, null);
    /**
     * Field initializers run in textual order, so this line must stay below notificationStore;
     * placed above it, notificationStore would still be null here.
     */
    public final app.core.ActiveNotifications registry = notificationStore.source;

    /** Records why a row left the shade (a removal reason code such as -1 canceled, -4 batched). */
    public void setStatus(int status, app.core.SuspendOwnerState row) {
        // The time is wall-clock milliseconds, so it follows any change to the device clock.
        row.dismissReason = status;
        row.dismissTime = System.currentTimeMillis();
    }

    /** The summary row of the row's notification group, or null when none is shown. */
    public app.core.SuspendOwnerState findGroupSummary(app.core.SuspendOwnerState row) {
        // A row whose notification has no group always gets null; a summary with the same group
        // but a different user is skipped.
        String group = row.notification.getGroup();
        for (Object o : registry.getActive()) {
            app.core.SuspendOwnerState r = (app.core.SuspendOwnerState) o;
            if (r.isGroupSummary && group != null && group.equals(r.notification.getGroup())
                    && r.statusBarNotification.getUser().equals(row.statusBarNotification.getUser())) return r;
        }
        return null;
    }

    /** Drops the row from the shown rows and its package's rows; a non-null reason is recorded first. */
    public void handleRemoved(app.core.SuspendOwnerState row, Integer reason) {
        if (reason != null) setStatus(reason, row);
        // Both lists change and are republished under the registry lock, so a reader holding it
        // never sees the row gone from one list but still in the other.
        synchronized (registry) {
            registry.rows.remove(row);
            app.core.PackageNotifications shown = cache.get(row.packageKey);
            // For a package with one shown row, removing it empties the list, the cache entry
            // goes, and publish then removes the package from the repository; a row not in the
            // list leaves the cache unchanged.
            if (shown != null && shown.notifications.remove(row) && shown.notifications.isEmpty()) cache.remove(row.packageKey);
            publish(row.packageKey);
        }
        // Called outside the lock, with false for a removal.
        if (mediaTracker != null) mediaTracker.onNotificationChanged(row, false);
    }

    /** The shown row with the key, or null. */
    public app.core.SuspendOwnerState findRow(String key) {
        // Linear scan of the active rows; a notification the batcher held back was never added, so
        // its key also gives null.
        for (Object o : registry.getActive()) {
            if (((app.core.SuspendOwnerState) o).statusBarNotification.getKey().equals(key)) return (app.core.SuspendOwnerState) o;
        }
        return null;
    }

    private static Object get(Class<?> type) {
        // Looks up the instance Koin holds for the class, with no qualifier and no parameters.
        return org.koin.core.context.GlobalContext.INSTANCE.get().get(app.core.ReflectionHolder.classOf(type), null, null);
    }

    /** Hands the package's rows to the store that popups and badges read. */
    private void publish(app.core.ProfileQuery key) {
        app.core.SettingsRepository repository = (app.core.SettingsRepository) get(app.core.SettingsRepository.class);
        // Always called with the registry lock held; the published list is a fresh ArrayList, so
        // later edits to cache do not change what readers already have.
        synchronized (repository) {
            app.core.PackageNotifications shown = cache.get(key);
            if (shown == null) repository.entries.remove(key);
            else repository.entries.put(key, new app.core.PackageNotifications(new java.util.ArrayList<>(shown.notifications)));
        }
    }

    @Override
    public void onNotificationPosted(android.service.notification.StatusBarNotification sbn, RankingMap rankingMap) {
        // Without a ranking map the row is built from an empty Ranking.
        Ranking ranking = new Ranking();
        if (rankingMap != null) rankingMap.getRanking(sbn.getKey(), ranking);
        app.core.SuspendOwnerState row = new app.core.SuspendOwnerState(this, sbn, new app.core.NotificationMeta(sbn, ranking), 16);
        // a batched notification is held back (snoozed) instead of shown
        if (batcher != null && batcher.handleNotification(row)) return;
        synchronized (registry) {
            // Removing and then adding keeps a single copy of an equal row and moves it to the
            // end; the same is done in the package list below, so a repost ends up last in both
            // lists.
            registry.rows.remove(row);
            registry.rows.add(row);
            app.core.PackageNotifications shown = cache.get(row.packageKey);
            // The first row of a package creates its list.
            if (shown == null) cache.put(row.packageKey, shown = new app.core.PackageNotifications(new java.util.ArrayList<>()));
            shown.notifications.remove(row);
            shown.notifications.add(row);
            publish(row.packageKey);
        }
        // true marks a posted or updated row.
        if (mediaTracker != null) mediaTracker.onNotificationChanged(row, true);
    }

    @Override
    public void onNotificationRemoved(android.service.notification.StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        // The system's removal reason is not passed on: handleRemoved gets null, so setStatus is
        // not called for this row.
        app.core.SuspendOwnerState row = findRow(sbn.getKey());
        if (row != null) handleRemoved(row, null);
    }

    /** When the popup of each item was last shown. */
    public final java.util.Map<app.core.ProfileQuery, Long> popupShownTimes = new java.util.concurrent.ConcurrentHashMap<>();

    /** The shown notification rows of each package, by package and user. */
    public final java.util.Map<app.core.ProfileQuery, app.core.PackageNotifications> cache = new java.util.concurrent.ConcurrentHashMap<>();
    /** Told of active media session changes, while registered. */
    public app.core.MediaSessionTracker mediaTracker;

    @Override
    public void onActiveSessionsChanged(java.util.List<android.media.session.MediaController> controllers) {
        // A null list reaches the tracker as an empty list.
        if (mediaTracker != null) mediaTracker.updateControllers(controllers != null ? controllers : java.util.Collections.emptyList());
    }

    public void onPopupShown(app.core.ProfileQuery key) {
        // ConcurrentHashMap rejects a null key, so a null key throws here; a later popup
        // overwrites the earlier time.
        popupShownTimes.put(key, System.currentTimeMillis());
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        instance = this;
        android.service.notification.StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            RankingMap ranking = getCurrentRanking();
            // Replays every shown notification as if it had just been posted; this happens before
            // this method creates the media tracker and the batcher.
            for (android.service.notification.StatusBarNotification sbn : active) onNotificationPosted(sbn, ranking);
        }
        // the active media sessions, paired with their notifications, reach the popup store
        mediaTracker = new app.core.MediaSessionTracker(this, new android.os.Handler(android.os.Looper.getMainLooper()));
        // Tracker results go to the same repository that publish writes to.
        mediaTracker.listener = (app.core.SettingsRepository) get(app.core.SettingsRepository.class);
        mediaTracker.registerListener();
        // Checked only when the listener connects, and skipped when a batcher already exists.
        if (batcher == null && ((app.core.SettingsRepository) get(app.core.SettingsRepository.class)).isBatchingEnabled()) {
            batcher = new app.core.NotificationBatcher(this, false, (android.content.SharedPreferences) get(android.content.SharedPreferences.class),
                    (kotlinx.coroutines.CoroutineScope) get(kotlinx.coroutines.CoroutineScope.class), (app.core.Tagged) get(app.core.Tagged.class),
                    (app.core.AppsProvider) get(app.core.AppsProvider.class), (app.core.TimeFormatter) get(app.core.TimeFormatter.class),
                    (app.core.FeatureM) get(app.core.FeatureM.class), (app.core.ConfigStore2) get(app.core.ConfigStore2.class),
                    (app.core.AppRepository) get(app.core.AppRepository.class), getApplicationContext(),
                    (app.core.DelegateHolder) get(app.core.DelegateHolder.class), (app.core.NotificationPoster) get(app.core.NotificationPoster.class));
        }
    }

    @Override
    public void onListenerDisconnected() {
        // Cleared only while it still points at this object, so a newer connected listener stays
        // reachable.
        if (instance == this) {
            instance = null;
        }
        if (mediaTracker != null && mediaTracker.sessionManager != null) {
            // Unregistered before the tracker is dropped, so no session change reaches a tracker
            // that has been dropped.
            mediaTracker.sessionManager.removeOnActiveSessionsChangedListener(this);
        }
        mediaTracker = null;
        if (batcher != null) {
            // Released before the reference is cleared, so its held notifications are not simply
            // lost with the reference.
            batcher.release(false);
            batcher = null;
        }
        super.onListenerDisconnected();
    }

    public static final class Companion {
    }
}
