/*
 * Static one-step wrappers over java.time values and Android graphics, package and widget APIs,
 * with no shared state and no required call order. Each method forwards to a single platform call,
 * constant or cast and returns the result unchanged. The instanceof checks return false for null,
 * while the cast helpers throw ClassCastException for objects of another type and pass null
 * through.
 */
package app.core;

import android.content.pm.PackageManager;
import android.graphics.ColorSpace;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import java.time.Clock;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.concurrent.Executor;

public abstract class AndroidApiCompat {
    /**
     * Because instanceof is false for null, a null icon is reported as not adaptive.
     */
    public static boolean isAdaptiveIcon(Object icon) {
        return icon instanceof AdaptiveIconDrawable;
    }

    public static Instant epochInstant() {
        return Instant.EPOCH;
    }

    /**
     * A null date throws NullPointerException here, as the call is made on it directly.
     */
    public static Instant dateToInstant(Date date) {
        return date.toInstant();
    }

    public static Drawable foregroundOf(AdaptiveIconDrawable icon) {
        return icon.getForeground();
    }

    public static Instant minInstant() {
        return Instant.MIN;
    }

    public static int instantHashCode(Instant instant) {
        return instant.hashCode();
    }

    /**
     * The cast throws ClassCastException for any non-ColorSpace object.
     */
    public static ColorSpace asColorSpace(Object space) {
        return (ColorSpace) space;
    }

    public static void warmUpInstant() {
        // The created instant is not used.
        Instant.ofEpochSecond(3093527980800L, 0L);
    }

    public static boolean isAfterEpoch(Instant instant) {
        return instant.isAfter(Instant.EPOCH);
    }

    /**
     * Unlike minInstant, this does not return Instant.MIN but an instant built from a fixed second
     * count plus a nanosecond part.
     */
    public static Instant minPlatformInstant() {
        return Instant.ofEpochSecond(-3217862419201L, 999999999L);
    }

    public static Instant clockInstant(Clock clock) {
        return clock.instant();
    }

    /**
     * Instant.ofEpochSecond folds excess nanoseconds into the seconds, e.g. instantOf(10,
     * 1_500_000_000) is 11.5 seconds after the epoch; results outside the Instant range throw
     * DateTimeException.
     */
    public static Instant instantOf(long epochSecond, long nanoAdjustment) {
        return Instant.ofEpochSecond(epochSecond, nanoAdjustment);
    }

    public static long epochSecondOf(Instant instant) {
        return instant.getEpochSecond();
    }

    public static boolean isInstantApp(PackageManager packageManager) {
        return packageManager.isInstantApp();
    }

    public static LocalDateTime toLocalDateTime(OffsetDateTime offsetDateTime) {
        return offsetDateTime.toLocalDateTime();
    }

    public static void setExecutor(android.appwidget.AppWidgetHostView hostView, Executor executor) {
        hostView.setExecutor(executor);
    }

    /**
     * Subclasses such as DateTimeParseException also match, and a null exception gives false.
     */
    public static boolean isDateTimeException(Exception e) {
        return e instanceof DateTimeException;
    }

    /**
     * Durations are immutable, so a new value is returned, and overflow throws
     * ArithmeticException.
     */
    public static Duration addDurations(Duration first, Duration other) {
        return first.plus(other);
    }

    public static AdaptiveIconDrawable asAdaptiveIcon(Object icon) {
        return (AdaptiveIconDrawable) icon;
    }

    public static AdaptiveIconDrawable asAdaptiveIconDrawable(Drawable drawable) {
        return (AdaptiveIconDrawable) drawable;
    }

    public static Duration subtractDurations(Duration first, Duration other) {
        return first.minus(other);
    }

    /**
     * Both minusDuration and plusDuration throw when the result falls outside the Instant range,
     * e.g. subtracting one second from minInstant().
     */
    public static Instant minusDuration(Instant instant, Duration offset) {
        return instant.minus(offset);
    }

    public static String instantToString(Instant instant) {
        return instant.toString();
    }

    public static Instant maxInstant() {
        return Instant.MAX;
    }

    public static Drawable backgroundOf(AdaptiveIconDrawable icon) {
        return icon.getBackground();
    }

    public static Instant plusDuration(Instant instant, Duration offset) {
        return instant.plus(offset);
    }

    /**
     * At offset zero the local fields equal the UTC reading, e.g. the epoch becomes
     * 1970-01-01T00:00Z.
     */
    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    /**
     * ISO_LOCAL_DATE drops the time part, so 1970-01-01T23:59 formats as 1970-01-01.
     */
    public static String formatIsoDate(LocalDateTime dateTime) {
        return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static boolean isAdaptiveIconDrawable(Drawable drawable) {
        return drawable instanceof AdaptiveIconDrawable;
    }

    /**
     * Passing this clock to clockInstant yields the current UTC instant, while a fixed Clock
     * passed instead gives a constant one.
     */
    public static Clock systemUtcClock() {
        return Clock.systemUTC();
    }
}
