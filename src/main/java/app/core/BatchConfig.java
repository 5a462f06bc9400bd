/*
 * An immutable pair of flags, so a batch keeps the settings it was created under even if the
 * current settings change later.
 */
package app.core;

/**
 * The notification-batching settings a batch was made under.
 */
public final class BatchConfig {
    /** Silent notifications are batched too. */
    public final boolean batchSilentNotifications;
    /** Conversation notifications stay out of the batch. */
    public final boolean excludeConversations;

    public BatchConfig(boolean batchSilentNotifications, boolean excludeConversations) {
        this.batchSilentNotifications = batchSilentNotifications;
        this.excludeConversations = excludeConversations;
    }
}
