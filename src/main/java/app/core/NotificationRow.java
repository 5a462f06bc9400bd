/*
 * Read-only view of one notification for list code: its package, title, channel, its dismissal,
 * priority and conversation flags, sort rank, section and category, and a package key looked up
 * through AppsRepository.
 */
package app.core;

import dralalio.launcher.notification.NotificationCategory;

/**
 * A notification as the lists that sort, group and show notifications see it.
 */
public interface NotificationRow {
    String getPackageName();

    /** The title the notification's channel or rules give it. */
    CharSequence getTitle();

    /** The channel id, empty when there is none. */
    String getSummary();

    boolean isDismissible();

    boolean isPriority();

    int getSortRank();

    int getSection();

    boolean isConversation();

    boolean isGroupSummaryRow();

    NotificationCategory getCategory();

    boolean hasContentOverride();

    /** The package and user the notification belongs to. */
    ProfileQuery getPackageKey(AppsRepository repository);
}
