/*
 * Interface the batcher queries for each notification: its flags, package, category, importance,
 * and a conversation id resolved through AppsProvider.
 */
package app.core;

/** What the batcher asks of a notification to decide whether to hold it back. */
public interface NotificationEntry {
    boolean isOngoing();

    boolean isDismissible();

    boolean isHandled();

    String getPackageName();

    Object getCategory();

    int getImportance();

    String getConversationId(AppsProvider users);
}
