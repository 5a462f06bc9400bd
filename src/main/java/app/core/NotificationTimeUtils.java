/*
 * Static one-line wrappers over platform and java.time calls: snoozing and listing snoozed
 * notifications through the app's listener service, building and tuning notification channels,
 * comparing, hashing and converting dates and times, reading display HDR support, setting autofill
 * hints and handling launcher pin-item requests. Each method hands its arguments to the one call
 * it wraps, so results, exceptions and API-level needs are that call's own. The methods share no
 * state and need no call order.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.LauncherApps;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.Display;
import android.widget.EditText;

import dralalio.launcher.notification.NotificationListener;

import java.nio.file.attribute.FileTime;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.chrono.ChronoLocalDate;

public abstract class NotificationTimeUtils {

    public static StatusBarNotification[] getSnoozedNotifications(NotificationListener listener) {
        return listener.getSnoozedNotifications();
    }

    public static void doNothing() {
    }

    /**
     * A plain cast: an argument of any other type throws ClassCastException, while null comes back
     * as null.
     */
    public static ChronoLocalDate asChronoLocalDate(Object localDate) {
        return (ChronoLocalDate) localDate;
    }

    /** Channel groups are not used; kept as the call site of the platform check. */
    public static void createChannelGroup() {
    }

    /**
     * The channel ID is fixed, so every channel built here shares it and only the visible name
     * differs; importance is the platform default level.
     */
    public static NotificationChannel createBatchReminderChannel(String name) {
        return new NotificationChannel("batch_reminder", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setChannelLockscreenVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static int getChannelImportance(NotificationChannel channel) {
        return channel.getImportance();
    }

    /**
     * Gives a negative, zero or positive result; an earlier date compared against a later one
     * gives a negative number.
     */
    public static int compareDates(LocalDate a, ChronoLocalDate b) {
        return a.compareTo(b);
    }

    public static void applyAutofillHints(EditText target, String[] hints) {
        target.setAutofillHints(hints);
    }

    /**
     * Counts seconds since midnight, from 0 to 86399; 01:30 gives 1*3600 + 30*60 = 5400.
     */
    public static int toSecondOfDay(LocalTime time) {
        return time.toSecondOfDay();
    }

    public static String getChannelId(NotificationChannel channel) {
        return channel.getId();
    }

    public static String timeToString(LocalTime time) {
        return time.toString();
    }

    public static String dateToString(LocalDate date) {
        return date.toString();
    }

    public static int dateHashCode(LocalDate date) {
        return date.hashCode();
    }

    public static void snoozeNotification(NotificationListener listener, String key, long durationMillis) {
        listener.snoozeNotification(key, durationMillis);
    }

    public static void useMinDate() {
        LocalDate min = LocalDate.MIN;
    }

    /**
     * A 1 ms snooze hides the notification and lets it come back almost at once.
     */
    public static void snoozeNotificationOneMs(NotificationListener listener, String key) {
        listener.snoozeNotification(key, 1L);
    }

    public static boolean isDisplayHdr(Display display) {
        return display.isHdr();
    }

    public static void useMaxDate() {
        LocalDate max = LocalDate.MAX;
    }

    public static int compareTimes(LocalTime a, LocalTime b) {
        return a.compareTo(b);
    }

    public static int timeHashCode(LocalTime time) {
        return time.hashCode();
    }

    public static Class getPinItemRequestClass() {
        return LauncherApps.PinItemRequest.class;
    }

    public static DayOfWeek getDayOfWeek(LocalDate date) {
        return date.getDayOfWeek();
    }

    /**
     * Counts days from epoch day 0; each later day adds 1 and earlier days are negative.
     */
    public static long toEpochDay(LocalDate date) {
        return date.toEpochDay();
    }

    public static void useMaxTime() {
        LocalTime max = LocalTime.MAX;
    }

    /**
     * FileTime.toMillis saturates at Long.MIN_VALUE or Long.MAX_VALUE instead of overflowing for
     * times too far from the epoch.
     */
    public static long fileTimeToMillis(FileTime fileTime) {
        return fileTime.toMillis();
    }

    public static void useMinTime() {
        LocalTime min = LocalTime.MIN;
    }

    public static void disableChannelBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /**
     * Follows the same fixed-ID pattern as the batch reminder channel, but at high importance.
     */
    public static NotificationChannel createMorningModeChannel(String name) {
        return new NotificationChannel("morning-mode", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static boolean rankingCanShowBadge(NotificationListenerService.Ranking ranking) {
        return ranking.canShowBadge();
    }

    public static LauncherApps.PinItemRequest castPinItemRequest(Parcelable parcelable) {
        return (LauncherApps.PinItemRequest) parcelable;
    }
}
