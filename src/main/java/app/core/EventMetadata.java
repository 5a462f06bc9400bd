/*
 * Immutable holder of a reported event's session id, timestamp and extra keys; the map is kept as
 * passed, so later changes to it show through.
 */
package app.core;

import java.util.Map;

/**
 * Session id, timestamp in seconds and extra keys recorded with a reported event.
 */
public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map<String, String> additionalCustomKeys;

    public EventMetadata(String sessionId, long timestamp, Map<String, String> additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }
}
