/*
 * Reads a JSON member as whole seconds since the epoch and turns it into a Date.
 */
package app.core;

import java.util.Date;
import java.util.Map;

public final class TimestampParser {
    public static Date parseDate(final JsonObjectNode jsonObjectNode, final String s) {
        final Map fields = jsonObjectNode.members;
        // A missing key gives null rather than an exception.
        if (!fields.containsKey(s)) {
            return null;
        }
        // Seconds become milliseconds, so 60 becomes a Date 60000 ms after the epoch.
        return new Date(((JsonNode)fields.get(s)).asLong() * 1000L);
    }
}
