/*
 * Ties each notice kind that needs its own notification channel to a channel string and a title
 * string resource.
 */
package app.core;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Notice kinds that post through their own notification channel. */
public enum ChannelEntry {
    BATCH_REMINDER(NoticeKind.NOTIFICATION_BATCH_ARRIVED, "batch_reminder", R.string.notification_summary),
    MORNING_MODE(NoticeKind.MORNING_MODE_NO_NOTIFICATIONS, "morning-mode", R.string.morning_mode),
    USAGE_BREAKER(NoticeKind.USAGE_BREAKER_NO_NOTIFICATIONS, "usage-breaker", R.string.usage_breaker);

    /**
     * entries holds the constants in declaration order and cannot be modified; it is built once,
     * when the enum loads.
     */
    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));
    public final NoticeKind type;
    public final String permission;
    public final int title;

    ChannelEntry(NoticeKind type, String permission, int title) {
        this.type = type;
        this.permission = permission;
        this.title = title;
    }
}
