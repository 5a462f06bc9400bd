/*
 * Holds back qualifying notifications by snoozing them through the notification listener, then
 * posts one summary notification of its own. Until the batch is due that summary only states when
 * it will arrive; once it is due, tapping it opens the batched notifications screen. The
 * constructor loads settings and conversation shortcut keys, optionally resets the stored check
 * time, starts async batch setup and runs each active notification through handleNotification.
 * handleNotification uses shouldBatch, snoozes qualifying entries and posts or refreshes the
 * summary, while loadActiveNotifications reads snoozed entries back and matches them to stored
 * batch records. Preference and shortcut listeners trigger rescans until release removes them.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import np.NPFog;

public final class NotificationBatcher implements PopupView, SharedPreferences.OnSharedPreferenceChangeListener, NotificationSettings {
    public static final BatcherCompanion Companion = new BatcherCompanion();
    /**
     * Snooze length given to each batched entry in handleNotification: 24 hours (86400000 ms) when
     * the batching flag is on, otherwise 6 hours (21600000 ms).
     */
    public static final long batchIntervalMillis = FeatureFlags.batchingEnabled ? 86400000L : 21600000L;
    /**
     * shouldBatch rejects any entry whose category is in this set, whatever the other settings
     * say.
     */
    public static final Set excludedCategories = SetUtils.setOf(NotificationCategory.ALARM, NotificationCategory.CALL, NotificationCategory.TRANSPORT, NotificationCategory.SYSTEM, NotificationCategory.STOPWATCH);
    /**
     * Exact package names that are never batched; any package starting with "com.android" is
     * rejected separately in shouldBatch.
     */
    public static final Set excludedPackages = SetUtils.setOf("dralalio.launcher", "android", "com.samsung.android.app.smartcapture", "com.google.android.flipendo");
    public final FeatureM batchDao;
    public boolean batchSilentNotifications;
    public ResultHolder batchController;
    public final DelegateHolder batchSettings;
    public final AppRepository clock;
    /**
     * Keys of the shown shortcuts, rebuilt by loadConversationIds; an entry whose conversation id
     * is in this set qualifies for batching even when silent batching is off.
     */
    public Set conversationIds;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final Context context;
    public final ConfigStore2 eventBus;
    public boolean excludeConversations;
    /**
     * Entries dismissed through dismissNotification; when one of them reaches handleNotification
     * again it is removed from here, and if its when timestamp is unchanged the listener cancels
     * it instead of batching it.
     */
    public final ArrayList heldNotifications;
    public final NotificationListener listener;
    /**
     * Starts as ContextHolder.EMPTY and is replaced by the sorted list from
     * loadActiveNotifications; dismissNotification searches it for a group summary sibling.
     */
    public Object pendingBatch;
    public final NotificationPoster poster;
    /**
     * Package keys listed in the last summary posted by updateBatch; a newly batched entry whose
     * key is missing here triggers a flush so the summary is rebuilt.
     */
    public final ArrayList postedKeys;
    /**
     * True while the posted summary only announces the arrival time; isEnabledFor and
     * handleNotification then treat the batch as not yet arrived.
     */
    public boolean reminderOnly;
    public final SharedPreferences preferences;
    public final ShownShortcutList shownShortcuts;
    public final Tagged settings;
    public boolean summaryPosted;
    public final TimeFormatter timeFormatter;
    public final AppsProvider userHelper;

    /**
     * Every field handleNotification reads (conversationIds, both setting flags,
     * heldNotifications, postedKeys) is set before the initial pass over active notifications, and
     * both listeners are registered only after that pass.
     */
    public NotificationBatcher(NotificationListener notificationListener, boolean resetCheckTime, SharedPreferences sharedPreferences, kotlinx.coroutines.CoroutineScope coroutineScope, Tagged settings, AppsProvider userHelper, TimeFormatter timeFormatter, FeatureM batchDao, ConfigStore2 eventBus, AppRepository clock, Context context, DelegateHolder batchSettings, NotificationPoster poster) {
        this.listener = notificationListener;
        this.preferences = sharedPreferences;
        this.coroutineScope = coroutineScope;
        this.settings = settings;
        this.userHelper = userHelper;
        this.timeFormatter = timeFormatter;
        this.batchDao = batchDao;
        this.eventBus = eventBus;
        this.clock = clock;
        this.context = context;
        this.batchSettings = batchSettings;
        this.poster = poster;
        this.postedKeys = new ArrayList();
        this.pendingBatch = ContextHolder.EMPTY;
        this.shownShortcuts = ((ShortcutRegistry) settings).shortcuts;
        this.conversationIds = loadConversationIds();
        // Defaults when the keys are absent: silent notifications are not batched, and
        // conversations are kept out of the batch.
        this.batchSilentNotifications = sharedPreferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
        this.excludeConversations = sharedPreferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
        this.heldNotifications = new ArrayList();
        if (resetCheckTime) {
            updateLastCheckTime();
        }
        ArrayList active = notificationListener.registry.getActive();
        CoroutineLauncher3.launch(coroutineScope, null, new InitBatchingBlock(this, null), 3);
        for (SuspendOwnerState notification : (ArrayList<SuspendOwnerState>) active) {
            handleNotification(notification);
        }
        ((ShortcutRegistry) this.settings).addListener(this);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Matches only the summary this class posts: id 0, this app's package and the current user;
     * cancelSummary cancels the same id 0 with a null tag.
     */
    public static boolean isOwnSummary(StatusBarNotification statusBarNotification) {
        return statusBarNotification.getId() == 0 && ObjectUtils.equal(statusBarNotification.getPackageName(), "dralalio.launcher") && ObjectUtils.equal(statusBarNotification.getUser(), android.os.Process.myUserHandle());
    }

    /**
     * Builds and posts the summary on the "batch_reminder" channel. With reminder true it shows a
     * clock icon and the arrival time, stays until cancelled and has no tap action. Otherwise it
     * shows the arrived text, takes the next batch time as its when, auto-cancels and opens
     * BatchedNotificationsActivity on tap.
     */
    public final void postBatchSummary(String group, boolean reminder, boolean silent) {
        Context context = this.context;
        String string = context.getString(NPFog.d(2141457468));
        NotificationTimeUtils.createChannelGroup();
        NotificationChannel channel = NotificationTimeUtils.createBatchReminderChannel(string);
        NotificationTimeUtils.disableChannelBadge(channel);
        NotificationPoster notificationPoster = this.poster;
        notificationPoster.createChannel(channel);
        androidx.core.app.NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(context, "batch_reminder");
        if (reminder) {
            notificationBuilder.setSmallIcon(R.drawable.ic_clock_river);
            // getArrivalSummaryText gives null once the batch time has passed, leaving the
            // reminder without content text.
            notificationBuilder.setContentText(getArrivalSummaryText());
            notificationBuilder.setAutoCancel(false);
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_inbox_river);
            notificationBuilder.setContentText(context.getText(R.string.notification_summary_arrived));
            long nextBatchTime = getNextBatchTime(System.currentTimeMillis());
            notificationBuilder.setWhen(nextBatchTime);
            notificationBuilder.setAutoCancel(true);
            Intent intent = new Intent(context, BatchedNotificationsActivity.class);
            intent.setFlags(268468224);
            // Request code 0 with the same intent is used every time; the extra PendingIntent flag
            // is passed only when FeatureFlags.immutableFlagSupported is set.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, FeatureFlags.immutableFlagSupported ? 67108864 : 0));
        }
        // Reminders are always silent; the silent argument only affects the arrived summary, where
        // updateBatch passes its reminderOnly argument.
        if (reminder || silent) {
            notificationBuilder.setSilent(true);
        }
        notificationBuilder.setGroup(group);
        notificationBuilder.setOnlyAlertOnce(true);
        // Ongoing keeps the summary from being swiped away; it leaves through cancelSummary or,
        // for the arrived form, auto-cancel on tap.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setPriority(1);
        notificationBuilder.setCategory("reminder");
        notificationBuilder.setBadgeIconType(androidx.core.app.NotificationCompat.BADGE_ICON_NONE);
        notificationBuilder.setChannelId("batch_reminder");
        notificationBuilder.setVisibility(0);
        notificationBuilder.setColor(ColorResolver.resolveColor(context, R.color.river));
        Notification notification = notificationBuilder.build();
        notificationPoster.post(NotificationType.NOTIFICATION_SUMMARY, notification);
        // Both flags are updated before the dispatch so listeners calling isEnabledFor see the new
        // state.
        this.summaryPosted = true;
        this.reminderOnly = reminder;
        this.eventBus.dispatch(NoticeKind.NOTIFICATION_BATCH_ARRIVED, this);
    }

    /**
     * Returns true when the entry was consumed, either cancelled as a repeat of a dismissed entry
     * or snoozed into the batch, and false when it is left alone or batching fails.
     */
    public final boolean handleNotification(SuspendOwnerState suspendOwnerState) {
        ItemsHost itemsHost;
        StatusBarNotification statusBarNotification = suspendOwnerState.statusBarNotification;
        boolean ownSummary = isOwnSummary(statusBarNotification);
        kotlinx.coroutines.CoroutineScope scope = this.coroutineScope;
        NotificationListener notificationListener = this.listener;
        // For the class's own summary: while the batch time is ahead, it is re-snoozed until then,
        // e.g. now 14:10 and next batch 16:00 snoozes it for 6,600,000 ms. Once due, a
        // reminder-only summary is cancelled and a flush is launched.
        if (ownSummary) {
            long now = System.currentTimeMillis();
            long nextBatchTime = getNextBatchTime(now);
            if (nextBatchTime > now) {
                NotificationTimeUtils.snoozeNotification(notificationListener, statusBarNotification.getKey(), nextBatchTime - now);
                return false;
            }
            if (this.reminderOnly) {
                cancelSummary();
                CoroutineLauncher3.launch(scope, null, new FlushBatchBlock(this, null), 3);
                return false;
            }
            return false;
        }
        ArrayList arrayList = this.heldNotifications;
        Object match = null;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (ObjectUtils.equal((SuspendOwnerState) next, suspendOwnerState)) {
                    match = next;
                    break;
                }
            }
        }
        SuspendOwnerState held = (SuspendOwnerState) match;
        // A held entry is dropped from the held list either way; if its when differs, the repost
        // is treated as new and evaluated below.
        if (held != null) {
            arrayList.remove(held);
            if (held.notification.when == suspendOwnerState.notification.when) {
                this.listener.cancelNotification(held.statusBarNotification.getKey());
                return true;
            }
        }
        if (!shouldBatch(suspendOwnerState)) {
            return false;
        }
        try {
            // The entry is snoozed first and then marked with status -4; if either step throws,
            // the error is logged, false is returned and the host is not refreshed.
            NotificationTimeUtils.snoozeNotification(notificationListener, statusBarNotification.getKey(), batchIntervalMillis);
            this.listener.setStatus(-4, suspendOwnerState);
            // After an arrived summary, only an entry from a package not already listed triggers a
            // flush; without an arrived summary, a reminder summary with no group is posted.
            if (this.summaryPosted && !this.reminderOnly) {
                if (!this.postedKeys.contains(suspendOwnerState.packageKey)) {
                    CoroutineLauncher3.launch(scope, null, new FlushBatchBlock(this, null), 3);
                }
            } else {
                postBatchSummary(null, true, false);
            }
        } catch (Exception e) {
            CoroutineLauncher3.logError(e);
            return false;
        }
        ResultHolder resultHolder = this.batchController;
        // Refreshes the attached host's items only when a controller with a host is present.
        if (resultHolder != null && (itemsHost = resultHolder.host) != null) {
            CoroutineLauncher3.launch(itemsHost.coroutineScope, null, new HostUpdateBlock(itemsHost, null), 3);
        }
        return true;
    }

    /**
     * Returns null once now is past the next batch time; otherwise the "arrives at" text with that
     * time, e.g. 16:00, formatted by the clock formatter.
     */
    public final String getArrivalSummaryText() {
        long now = System.currentTimeMillis();
        long nextBatchTime = getNextBatchTime(now);
        if (now > nextBatchTime) {
            return null;
        }
        return this.context.getString(R.string.notification_summary_arrives_at, ((ClockFormatter) this.timeFormatter).formatTime(nextBatchTime));
    }

    public final boolean shouldBatch(NotificationEntry notificationEntry) {
        // This returns early when the entry is a conversation and conversations are excluded, even
        // for entries that would otherwise qualify.
        if (this.excludeConversations && notificationEntry.getConversationId(this.userHelper) != null) {
            return false;
        }
        // Only dismissible entries not yet handled, from packages outside "com.android" and the
        // excluded set and with a non-excluded category, go on to the final test.
        if (notificationEntry.isDismissible() && !notificationEntry.isHandled()) {
            String packageName = notificationEntry.getPackageName();
            if (!kotlin.text.StringsKt.startsWith(packageName, "com.android", false) && !excludedPackages.contains(packageName) && !excludedCategories.contains(notificationEntry.getCategory())) {
                // Because && binds tighter than ||, membership in conversationIds alone is enough,
                // while other entries need silent batching on, importance 2 or lower and not
                // ongoing; e.g. a non-conversation entry with importance 3 is never batched.
                if (this.batchSilentNotifications && notificationEntry.getImportance() <= 2 && !notificationEntry.isOngoing() || this.conversationIds.contains(notificationEntry.getConversationId(this.userHelper))) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * The summary is cancelled and release work launched only when asked and the batching flag is
     * on; both listeners are removed in every case.
     */
    public final void release(boolean cancelSummary) {
        if (cancelSummary && FeatureFlags.batchingEnabled) {
            cancelSummary();
            CoroutineLauncher3.launch(this.coroutineScope, null, new ReleaseBlock(this, null), 3);
        }
        ((ShortcutRegistry) this.settings).removeListener(this);
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Runs handleNotification over the listener's current active list, then launches the rescan
     * work only when the batching flag is on.
     */
    public final void rescanNotifications() {
        for (SuspendOwnerState notification : (ArrayList<SuspendOwnerState>) this.listener.registry.getActive()) {
            handleNotification(notification);
        }
        if (FeatureFlags.batchingEnabled) {
            CoroutineLauncher3.launch(this.coroutineScope, null, new RescanBlock(this, null), 3);
        }
    }

    /**
     * Reads snoozed notifications back and splits them into the batch and entries left over after
     * a dismissal. SecurityException and OutOfMemoryError are swallowed and other errors logged;
     * both leave an empty array, which yields a snapshot of two EMPTY lists and leaves
     * pendingBatch unchanged.
     */
    public final NotificationSnapshot loadActiveNotifications() {
        NotificationListener notificationListener = this.listener;
        StatusBarNotification[] snoozedNotifications = null;
        try {
            snoozedNotifications = FeatureFlags.activeNotificationsEnabled ? NotificationTimeUtils.getSnoozedNotifications(notificationListener) : new StatusBarNotification[0];
        } catch (SecurityException | OutOfMemoryError ignored) {
        } catch (Exception e) {
            CoroutineLauncher3.logError(e);
        }
        if (snoozedNotifications == null) {
            snoozedNotifications = new StatusBarNotification[0];
        }
        if (snoozedNotifications.length == 0) {
            ContextHolder contextHolder = ContextHolder.EMPTY;
            return new NotificationSnapshot(contextHolder, contextHolder);
        }
        List batchedFiltered = new ArrayList(snoozedNotifications.length);
        List abandonedNotifications = new ArrayList();
        for (StatusBarNotification statusBarNotification : snoozedNotifications) {
            if (!isOwnSummary(statusBarNotification)) {
                BatchRow batch = null;
                try {
                    // Records are looked up by package, user id, the hash of the notification key
                    // and its post time; a database error is logged and the entry is treated as
                    // having no record.
                    batch = this.batchDao.findBatch(statusBarNotification.getPackageName(), this.userHelper.getUserId(statusBarNotification.getUser()), statusBarNotification.getKey().hashCode(), statusBarNotification.getPostTime());
                } catch (SQLException e) {
                    CoroutineLauncher3.logError(e);
                }
                Integer resultCode = batch != null ? batch.record.resultCode : null;
                // Without a stored record, the entry's metadata comes from the notification itself
                // with an empty Ranking.
                NotificationMeta notificationMeta = batch != null ? new NotificationMeta(true, false, false, batch.entity.packageName, batch.entity.userId, batch.entity.key, (batch.record.flags & 64) == 64, batch.record.importance, ContextHolder.EMPTY, ContextHolder.EMPTY, batch.record.rank, null) : new NotificationMeta(statusBarNotification, new NotificationListenerService.Ranking());
                SuspendOwnerState suspendOwnerState = new SuspendOwnerState(this.context, statusBarNotification, notificationMeta, 8);
                // Result codes -1, -2 and -3 mark a closed entry; dismissNotification sets -1 for
                // canceled and -2 otherwise. Such an entry is abandoned only if its when still
                // equals the recorded postedWhen, so a repost with a new when returns to the
                // batch.
                if ((resultCode == null || resultCode.intValue() != -3) && (resultCode == null || resultCode.intValue() != -2) && (resultCode == null || resultCode.intValue() != -1)) {
                    batchedFiltered.add(suspendOwnerState);
                } else if (batch.record.postedWhen == statusBarNotification.getNotification().when) {
                    abandonedNotifications.add(suspendOwnerState);
                } else {
                    batchedFiltered.add(suspendOwnerState);
                }
            }
        }
        // The sorted list becomes pendingBatch, which dismissNotification later searches.
        kotlin.collections.CollectionsKt.sort(batchedFiltered);
        this.pendingBatch = batchedFiltered;
        return new NotificationSnapshot(batchedFiltered, abandonedNotifications);
    }

    /**
     * Stores the current time as the batch check time that getNextBatchTime starts from.
     */
    public final void updateLastCheckTime() {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", now);
        editor.apply();
    }

    // The next batch arrives on a full hour, about six hours after the last check.
    public final long getNextBatchTime(long latestNotificationTime) {
        // With no stored time the argument is the default and is written back as the new check
        // time, so the first call starts the cycle from now.
        long lastCheckTime = this.preferences.getLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", latestNotificationTime);
        if (lastCheckTime == latestNotificationTime) {
            updateLastCheckTime();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastCheckTime);
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond. A check at
        // 10:20 adds 6 hours to 16:20 and rounds down to 16:00; a check at 10:45 adds 7 to 17:45
        // and gives 17:00, so arrival lands 5.5 to 6.5 hours after the check.
        calendar.add(11, calendar.get(12) >= 30 ? 7 : 6);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public final void onSelectionChanged(Set added, Set removed, Set changed) {
    }

    /**
     * Records the entry as canceled (-1) or dismissed (-2) and holds it, so a repost with the same
     * when is cancelled in handleNotification; with the batching flag on it is also passed to
     * snoozeNotificationOneMs.
     */
    public final void dismissNotification(SuspendOwnerState notification, boolean canceled) {
        this.listener.setStatus(canceled ? -1 : -2, notification);
        this.heldNotifications.add(notification);
        if (FeatureFlags.batchingEnabled) {
            NotificationTimeUtils.snoozeNotificationOneMs(this.listener, notification.statusBarNotification.getKey());
        }
        ResultHolder resultHolder = this.batchController;
        if (resultHolder != null) {
            ItemsHost itemsHost = resultHolder.host;
            if (itemsHost != null) {
                CoroutineLauncher3.launch(itemsHost.coroutineScope, null, new HideBlock(itemsHost, null), 3);
            }
        }
        // Canceled entries, entries outside a group and group summaries stop here; the recursive
        // call passes false but ends at this check because its target is a summary.
        if (canceled || notification.notification.getGroup() == null || notification.isGroupSummary) {
            return;
        }
        String group = notification.notification.getGroup();
        ArrayList siblings = new ArrayList();
        // Collects other pendingBatch entries from the same package and group; when singleOrNull
        // yields one and it is the group summary, that summary is dismissed as well.
        for (Object item : (Iterable) this.pendingBatch) {
            SuspendOwnerState other = (SuspendOwnerState) item;
            if (ObjectUtils.equal(other.packageKey, notification.packageKey) && !other.equals(notification) && ObjectUtils.equal(other.notification.getGroup(), group)) {
                siblings.add(other);
            }
        }
        SuspendOwnerState groupSummary = (SuspendOwnerState) CollectionUtils4.singleOrNull(siblings);
        if (groupSummary != null && groupSummary.isGroupSummary) {
            dismissNotification(groupSummary, false);
        }
    }

    /**
     * Replaces postedKeys with the list's package keys; an empty list leaves them cleared and
     * posts nothing.
     */
    public final void updateBatch(List list, boolean reminderOnly) {
        this.postedKeys.clear();
        if (list.isEmpty()) {
            return;
        }
        for (SuspendOwnerState notification : (Iterable<SuspendOwnerState>) list) {
            this.postedKeys.add(notification.packageKey);
        }
        ArrayList labels = new ArrayList();
        for (SuspendOwnerState notification : (Iterable<SuspendOwnerState>) list) {
            String label = notification.getAppInfo().label;
            if (label != null) {
                labels.add(label);
            }
        }
        // App labels, nulls skipped and duplicates removed, are joined into the summary's group
        // string, and the summary is posted in its arrived form.
        postBatchSummary(CollectionUtils.joinToString((Iterable) CollectionUtils4.distinct(labels), 3, null, new DialogActionHandler2(8)), false, reminderOnly);
    }

    @Override
    public final boolean isEnabledFor(NoticeKind kind) {
        // Only the batch-arrived kind is accepted; any other kind throws. The result is true only
        // while an arrived, non-reminder summary is showing.
        if (kind != NoticeKind.NOTIFICATION_BATCH_ARRIVED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return this.summaryPosted && !this.reminderOnly;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the two batching keys reload their flag and rescan, with the same defaults as the
        // constructor; other keys are ignored.
        if (ObjectUtils.equal(key, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS")) {
            this.batchSilentNotifications = preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
            rescanNotifications();
        } else if (ObjectUtils.equal(key, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH")) {
            this.excludeConversations = preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
            rescanNotifications();
        }
    }

    @Override
    public final SlotViewItem createTutorial(NoticeKind kind, TipRequest tipRequest) {
        // Same kind check as isEnabledFor; builds a tip with the arrived text, a show button and
        // the inbox icon.
        if (kind != NoticeKind.NOTIFICATION_BATCH_ARRIVED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ActionDispatcher2 action = new ActionDispatcher2(23, this);
        return FeatureA.create((FeatureA) tipRequest.feature, tipRequest, R.string.notification_summary_arrived, null, R.string.button_show, R.drawable.ic_ip_act_inbox, action, 212);
    }

    @Override
    public final void onGroupChanged(ItemGroup conversations, List added, List removed, List updated, List unchanged, boolean shortcutsLoaded, boolean appsLoaded) {
        // Reloads conversation keys and rescans only when the changed group is the shown shortcut
        // list and appsLoaded is false.
        if (conversations.equals(this.shownShortcuts) && !appsLoaded) {
            this.conversationIds = loadConversationIds();
            rescanNotifications();
        }
    }

    /**
     * Maps each shown shortcut item to its stringKey; the result is a set, so duplicate keys
     * collapse.
     */
    public final Set loadConversationIds() {
        Iterable iterable = this.shownShortcuts;
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((AbstractIconItem) it.next()).stringKey);
        }
        return CollectionUtils4.toSet(arrayList);
    }

    public final void cancelSummary() {
        ((androidx.core.app.NotificationManagerCompat) ((kotlin.Lazy) this.poster.managerLazy).getValue()).cancel(null, 0);
        // The flag is cleared before the dispatch so listeners see no batch, and postedKeys is
        // emptied so the next batched entry triggers a flush again.
        this.summaryPosted = false;
        this.eventBus.dispatch(NoticeKind.NOTIFICATION_BATCH_ARRIVED, this);
        this.postedKeys.clear();
    }
}
