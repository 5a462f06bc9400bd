/*
 * Builds Timestamps from text: the string is read as an offset date-time with the caller's
 * formatter and reduced to its instant, so the offset itself is not kept.
 */
package app.core;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Factory functions of {@link Timestamp}.
 */
public final class TimestampCompanion {
    private TimestampCompanion() {
    }

    /** Parses input with the given format; a malformed string throws IllegalArgumentException. */
    public static Timestamp parse(String input, DateTimeFormatter format) {
        try {
            return new Timestamp(OffsetDateTime.parse(input, format).toInstant());
        } catch (DateTimeParseException e) {
            // Only DateTimeParseException is wrapped, with the bad input in the message and the
            // parse error as cause; other exceptions pass through unchanged.
            throw new IllegalArgumentException("Invalid timestamp: " + input, e);
        }
    }
}
