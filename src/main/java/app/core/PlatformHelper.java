/*
 * Static one-line wrappers over java.time, notification channel, vibration and StrictMode calls.
 * Each one forwards its arguments to a single library call and returns that call's result
 * unchanged. The class holds no state, so its methods are reached statically and can be called in
 * any order.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public abstract class PlatformHelper {
    /**
     * Duration is immutable, so this returns a new value and d is unchanged. A result beyond
     * Duration's range throws ArithmeticException, as with the other add methods.
     */
    public static Duration addMinutes(Duration d, long l) {
        return d.plusMinutes(l);
    }

    public static DateTimeFormatter rfc1123DateTimeFormatter() {
        return DateTimeFormatter.RFC_1123_DATE_TIME;
    }

    public static void setChannelName(NotificationChannel channel, String name) {
        channel.setName(name);
    }

    public static Duration addSeconds(Duration d, long l) {
        return d.plusSeconds(l);
    }

    public static Duration addMillis(Duration d, long l) {
        return d.plusMillis(l);
    }

    /**
     * ordinal counts from zero starting at MONDAY, so MONDAY gives 0 and SUNDAY gives 6, unlike
     * getValue, which runs from 1 to 7.
     */
    public static int dayOrdinal(DayOfWeek dow) {
        return dow.ordinal();
    }

    /**
     * The result is negative, zero or positive as a is before, equal to or after b; a null b
     * throws NullPointerException.
     */
    public static int compareInstants(Instant a, Instant b) {
        return a.compareTo(b);
    }

    public static void applyVmPolicy(StrictMode.VmPolicy.Builder builder) {
        builder.detectContentUriWithoutPermission();
    }

    public static DateTimeFormatter isoDateFormatter() {
        return DateTimeFormatter.ISO_DATE;
    }

    /**
     * Accepts ISO-8601 text such as PT1H30M, which gives 90 minutes; text that cannot be parsed
     * throws DateTimeParseException.
     */
    public static Duration parseDuration(String text) {
        return Duration.parse(text);
    }

    public static ZoneId systemZone() {
        return ZoneId.systemDefault();
    }

    public static Duration addHours(Duration d, long l) {
        return d.plusHours(l);
    }

    public static int compareDurations(Duration a, Duration b) {
        return a.compareTo(b);
    }

    public static boolean isDuration(Object obj) {
        return obj instanceof Duration;
    }

    public static void createChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }

    public static void vibrate(Vibrator vibrator, VibrationEffect effect) {
        vibrator.vibrate(effect);
    }

    public static Duration daysToDuration(long l) {
        return Duration.ofDays(l);
    }

    public static DateTimeFormatter isoLocalDateTimeFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME;
    }

    /**
     * Sub-millisecond parts are dropped, and an instant outside the long millisecond range throws
     * ArithmeticException.
     */
    public static long toEpochMillis(Instant instant) {
        return instant.toEpochMilli();
    }

    public static long durationToMillis(Duration d) {
        return d.toMillis();
    }

    /**
     * isDuration can guard this cast. Any other type throws ClassCastException, while null passes
     * through as null.
     */
    public static Duration asDuration(Object obj) {
        return (Duration) obj;
    }

    public static DateTimeFormatter isoDateTimeFormatter() {
        return DateTimeFormatter.ISO_DATE_TIME;
    }

    /**
     * The channel id is fixed, so getAvailabilityChannel finds the channel this creates once it is
     * registered through createChannel.
     */
    public static NotificationChannel newAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability",
                name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static Duration addNanos(Duration d, long l) {
        return d.plusNanos(l);
    }

    /**
     * Returns null while no channel with this id has been created.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static DateTimeFormatter isoLocalDateFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE;
    }

    public static void applyIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * A non-DayOfWeek value throws ClassCastException; null passes through.
     */
    public static DayOfWeek asDayOfWeek(Object obj) {
        return (DayOfWeek) obj;
    }

    /**
     * Each call returns a new array running from MONDAY to SUNDAY.
     */
    public static DayOfWeek[] dayOfWeekValues() {
        return DayOfWeek.values();
    }

    public static Duration millisToDuration(long l) {
        return Duration.ofMillis(l);
    }
}
