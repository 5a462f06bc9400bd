/*
 * Holds a batch of notification items together with its config, the item count and the time it was
 * made; the second constructor builds one from a batcher's held notifications.
 */
package app.core;

import java.util.ArrayList;

public final class BatchRequest {
    public final ArrayList items;
    public final BatchConfig config;
    public final int count;
    public final long timestamp;

    public BatchRequest(ArrayList items, BatchConfig config, int count, long timestamp) {
        this.items = items;
        this.config = config;
        this.count = count;
        this.timestamp = timestamp;
    }

    /** A request for the batcher's held notifications, made now. */
    public BatchRequest(NotificationBatcher batcher, Object unused, BatchConfig config) {
        // The held list is copied, so later changes to the batcher's list do not reach items;
        // count is read from that same list at this moment.
        this(new ArrayList(batcher.heldNotifications), config, batcher.heldNotifications.size(), System.currentTimeMillis());
    }
}
