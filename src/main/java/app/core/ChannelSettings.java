/*
 * Tracks an on/off flag per notice kind and reports, for a kind that is switched on, whether its
 * notifications cannot reach the user: missing post permission, a blocked channel, or
 * notifications turned off for the app. findEntry maps a NoticeKind to its ChannelEntry, and the
 * other methods key everything by that entry. setTypeEnabled must run for an entry before
 * isEnabledFor is asked about it, and it tells changeListener after each update.
 */
package app.core;

import android.app.NotificationChannel;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.LinkedHashMap;

public final class ChannelSettings implements NotificationSettings {
    public final EventSource3 eventSource;
    public final NotificationPoster channelSource;
    public final AppRepository type;
    public final FeatureA notifier;
    public final kotlinx.coroutines.CoroutineScope listener;
    public final ConfigStore2 changeListener;
    /**
     * Maps ChannelEntry to Boolean and keeps insertion order; an entry is absent until
     * setTypeEnabled stores a value for it.
     */
    public final LinkedHashMap enabledByType = new LinkedHashMap();

    public ChannelSettings(EventSource3 eventSource, NotificationPoster channelSource, AppRepository type, FeatureA notifier, kotlinx.coroutines.CoroutineScope listener, ConfigStore2 changeListener) {
        super();
        this.eventSource = eventSource;
        this.channelSource = channelSource;
        this.type = type;
        this.notifier = notifier;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    /**
     * Scans ChannelEntry.entries linearly and takes the first entry whose type matches; if nothing
     * matches it throws SwitchCaseException, so it never returns null.
     */
    public static ChannelEntry findEntry(NoticeKind noticeKind) {
        java.util.List entryList = ChannelEntry.entries;
        EntryIterator iterator = new EntryIterator(0, entryList);
        Object result = null;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((ChannelEntry) item).type == noticeKind) {
                result = item;
                break;
            }
        }
        ChannelEntry entry = (ChannelEntry) result;
        if (entry == null) {
            throw new SwitchCaseException(noticeKind);
        }
        return entry;
    }

    public final boolean isChannelBlocked(String channelId) {
        NotificationChannel channel;
        androidx.core.app.NotificationManagerCompat state = (androidx.core.app.NotificationManagerCompat) ((kotlin.Lazy) channelSource.managerLazy).getValue();
        int sdkVer = Build.VERSION.SDK_INT;
        // NotificationChannel lookup needs API 26, so on older devices the channel stays null and
        // the method returns false.
        if (sdkVer >= 26) {
            channel = state.getNotificationChannel(channelId);
        } else {
            state.getClass();
            channel = null;
        }
        // A missing channel does not count as blocked.
        return channel != null && NotificationTimeUtils.getChannelImportance(channel) == 0;
    }

    /**
     * Overwrites any earlier flag for the entry, then notifies changeListener with the entry's
     * type and this instance, after the map already holds the new value.
     */
    public final void setTypeEnabled(ChannelEntry entry, boolean enabled) {
        enabledByType.put(entry, Boolean.valueOf(enabled));
        changeListener.notifyChanged(entry.type, this);
    }

    /**
     * Returns true only for a kind that is on and fails a delivery check. The checks run in order
     * and stop at the first failure; a kind that is off returns false. Throws
     * IllegalArgumentException if setTypeEnabled never stored a flag for the entry.
     */
    @Override
    public final boolean isEnabledFor(NoticeKind noticeKind) {
        ChannelEntry entry = findEntry(noticeKind);
        Object perTypeValue = enabledByType.get(entry);
        if (perTypeValue == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Enabled types need attention when notifications cannot reach the user.
        if (((Boolean) perTypeValue).booleanValue()) {
            if (FeatureFlags.needsPostPermission && !((PermissionChecker) eventSource).hasPermission("android.permission.POST_NOTIFICATIONS")) {
                return true;
            }
            // The entry's permission string is passed as the channel id to look up.
            if (FeatureFlags.hasChannels && isChannelBlocked(entry.permission)) {
                return true;
            }
            if (!((androidx.core.app.NotificationManagerCompat) ((kotlin.Lazy) channelSource.managerLazy).getValue()).areNotificationsEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a tip item from the entry's title and the bell-off icon, with an ActionHandler2 bound
     * to this instance and the entry.
     */
    @Override
    public final SlotViewItem createTutorial(NoticeKind noticeKind, TipRequest request) {
        ChannelEntry entry = findEntry(noticeKind);
        ActionHandler2 handler = new ActionHandler2(this, 7, entry);
        return FeatureA.create(notifier, request, entry.title, null, 0, R.drawable.ic_ip_act_bell_off, handler, 220);
    }
}
