/*
 * Holds the shared formatter for timestamp text; the private constructor keeps the class from
 * being instantiated, and text without an offset fails to parse.
 */
package app.core;

import java.time.format.DateTimeFormatter;

/**
 * Formats that {@link Timestamp} strings are parsed with.
 */
public final class TimestampFormats {
    /** ISO-8601 date and time with a UTC offset, such as 2024-05-01T10:15:30Z. */
    public static final DateTimeFormatter DEFAULT = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    private TimestampFormats() {
    }
}
