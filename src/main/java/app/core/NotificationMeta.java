/*
 * Gathers the ranking facts of one notification, either field by field or from a live
 * StatusBarNotification and its Ranking, and turns them into NotificationRules through toRules.
 */
package app.core;

import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Collections;
import java.util.List;

/** Ranking facts of a notification, taken from the system ranking or from its stored row. */
public final class NotificationMeta {
    public final boolean stored;
    public final boolean blocked;
    public final boolean hidden;
    public final String packageName;
    public final int userId;
    public final String key;
    public final boolean important;
    public final int importance;
    public final List smartActions;
    public final List smartReplies;
    public final int rank;
    public final ShortcutInfo shortcutInfo;

    public NotificationMeta(boolean stored, boolean blocked, boolean hidden, String packageName, int userId, String key, boolean important, int importance, List smartActions, List smartReplies, int rank, ShortcutInfo shortcutInfo) {
        this.stored = stored;
        this.blocked = blocked;
        this.hidden = hidden;
        this.packageName = packageName;
        this.userId = userId;
        this.key = key;
        this.important = important;
        this.importance = importance;
        this.smartActions = smartActions;
        this.smartReplies = smartReplies;
        this.rank = rank;
        this.shortcutInfo = shortcutInfo;
    }

    public NotificationMeta(StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
        // A live ranking is never marked stored. blocked follows a suspended package, hidden means
        // the current interruption filter does not let the notification through, and userId is the
        // UserHandle's hashCode. The conversation flag and shortcut need API 30, so below it they
        // are false and null. Smart actions and replies need API 29 and fall back to empty lists,
        // so those lists are never null here.
        this(false, ranking.isSuspended(), !ranking.matchesInterruptionFilter(), sbn.getPackageName(), sbn.getUser().hashCode(), sbn.getKey(),
                Build.VERSION.SDK_INT >= 30 && ranking.isConversation(), ranking.getImportance(),
                Build.VERSION.SDK_INT >= 29 && ranking.getSmartActions() != null ? ranking.getSmartActions() : Collections.emptyList(),
                Build.VERSION.SDK_INT >= 29 && ranking.getSmartReplies() != null ? ranking.getSmartReplies() : Collections.emptyList(),
                ranking.getRank(), Build.VERSION.SDK_INT >= 30 ? ranking.getConversationShortcutInfo() : null);
    }

    public NotificationRules toRules() {
        // Title and channel stay null and section is 0. A conversation gets Boolean.TRUE as its
        // override and is prioritized: a conversation at rank 3 gives sortRank 3, override TRUE
        // and prioritized true.
        return new NotificationRules(null, null, important ? Boolean.TRUE : null, 0, rank, blocked, hidden, important, smartActions, smartReplies, shortcutInfo);
    }
}
