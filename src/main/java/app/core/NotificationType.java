/*
 * NotificationPoster uses the ordinals, 0 and 1, as notification ids.
 */
package app.core;

/**
 * The kinds of notification the launcher posts itself; a kind's notification replaces the one
 * posted before it.
 */
public enum NotificationType {
    NOTIFICATION_SUMMARY,
    USAGE_BREAKER
}
