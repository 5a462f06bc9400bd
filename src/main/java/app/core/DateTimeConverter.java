/*
 * Accepts seven java.time and legacy date types and reduces each to one Instant, which becomes a
 * date-time ConvertedValue. Zoned, offset and legacy values already fix an instant, while local
 * values take the zone in force at call time.
 */
package app.core;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;

/**
 * Converts points in time to date-time values; local dates and times are read in the device's
 * time zone.
 */
public class DateTimeConverter implements ConverterEntry {

    @Override
    public boolean canConvert(Object value) {
        // This list and the branches of convert must name the same types; a type added only here
        // would make convert throw for it.
        return value instanceof Instant || value instanceof ZonedDateTime
                || value instanceof OffsetDateTime || value instanceof LocalDateTime
                || value instanceof LocalDate || value instanceof Date || value instanceof Calendar;
    }

    @Override
    public ConvertedValue convert(Object value, ConversionOptions options) {
        Instant instant;
        if (value instanceof Instant) {
            instant = (Instant) value;
        } else if (value instanceof ZonedDateTime) {
            instant = ((ZonedDateTime) value).toInstant();
        } else if (value instanceof OffsetDateTime) {
            instant = ((OffsetDateTime) value).toInstant();
        } else if (value instanceof LocalDateTime) {
            // For example, 08:00 local in a zone at UTC+1 gives 07:00 UTC on the same day; in a
            // daylight-saving gap or overlap, atZone picks by java.time's rules.
            instant = ((LocalDateTime) value).atZone(ZoneId.systemDefault()).toInstant();
        } else if (value instanceof LocalDate) {
            // A date has no time, so it becomes the first instant of that day, usually midnight,
            // or later when a time change skips midnight.
            instant = ((LocalDate) value).atStartOfDay(ZoneId.systemDefault()).toInstant();
        } else if (value instanceof Date) {
            instant = ((Date) value).toInstant();
        } else if (value instanceof Calendar) {
            instant = ((Calendar) value).toInstant();
        } else {
            // Reached for values that canConvert rejects, including null, since instanceof is
            // false for null; unsupportedType comes from ConverterEntry.
            throw unsupportedType(value);
        }
        return ConvertedValue.ofDateTime(instant);
    }
}
