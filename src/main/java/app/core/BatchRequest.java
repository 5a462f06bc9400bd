package app.core;

import java.util.ArrayList;

public final class BatchRequest {
    public final ArrayList items;
    public final BatchConfig config;
    public final int count;
    public final long timestamp;

    /**
     * Items are stored by reference, and count is passed in rather than derived from items.
     */
    public BatchRequest(ArrayList items, BatchConfig config, int count, long timestamp) {
        this.items = items;
        this.config = config;
        this.count = count;
        this.timestamp = timestamp;
    }
}
