/*
 * Gathers static one-line wrappers that forward to java.time types and to a few Android APIs:
 * notification channels, launcher shortcut configuration, canvas clipping and SharedPreferences.
 * The as* helpers are unchecked casts and the is* helpers are instanceof tests. Running the
 * matching is* test before an as* cast avoids a ClassCastException. Nothing is cached or shared,
 * and each method returns whatever the wrapped call returns.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.IntentSender;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.UserHandle;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.util.List;
import java.util.Locale;

public abstract class TimeUtils  {
   public static DateTimeFormatter asFormatter(Object obj) {
      // Throws ClassCastException if obj is not a DateTimeFormatter; a null obj passes through as
      // null.
      return (DateTimeFormatter) obj;
   }

   public static ZonedDateTime atZone(Instant instant, ZoneId zoneId) {
      return instant.atZone(zoneId);
   }

   public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
      // Returns null when no channel with this id has been created.
      return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
   }

   public static LocalDateTime startOfDay(LocalDate localDate) {
      // Gives that date at 00:00, with no zone attached.
      return localDate.atStartOfDay();
   }

   public static LocalDate asLocalDate(Object obj) {
      return (LocalDate) obj;
   }

   public static TemporalQuery localTimeQuery() {
      return TemporalQueries.localTime();
   }

   public static DateTimeFormatter ofPattern(String pattern) {
      return DateTimeFormatter.ofPattern(pattern);
   }

   public static boolean isInstant(Object obj) {
      return obj instanceof Instant;
   }

   public static LocalTime toLocalTime(LocalDateTime localDateTime) {
      return localDateTime.toLocalTime();
   }

   public static IntentSender getShortcutConfigIntent(LauncherApps launcherApps, LauncherActivityInfo launcherActivityInfo) {
      return launcherApps.getShortcutConfigActivityIntent(launcherActivityInfo);
   }

   public static boolean isLocalDate(Object obj) {
      return obj instanceof LocalDate;
   }

   public static ZoneId asZoneId(Object obj) {
      return (ZoneId) obj;
   }

   public static Instant instantFrom(TemporalAccessor temporalAccessor) {
      // Throws DateTimeException when the accessor carries no instant, such as a bare local date.
      return Instant.from(temporalAccessor);
   }

   public static Instant instantOfEpochMilli(long millis) {
      return Instant.ofEpochMilli(millis);
   }

   public static TemporalQuery localDateQuery() {
      return TemporalQueries.localDate();
   }

   public static ZonedDateTime zonedOf(LocalDate localDate, LocalTime localTime, ZoneId zoneId) {
      // If the local time falls in a gap of the zone's rules, ZonedDateTime.of shifts it forward
      // by the gap length rather than failing.
      return ZonedDateTime.of(localDate, localTime, zoneId);
   }

   public static Instant nowInstant() {
      return Instant.now();
   }

   public static boolean isZonedDateTime(Object obj) {
      return obj instanceof ZonedDateTime;
   }

   public static DateTimeFormatter withLocale(DateTimeFormatter dateTimeFormatter, Locale locale) {
      // Returns a new formatter and leaves the passed one unchanged.
      return dateTimeFormatter.withLocale(locale);
   }

   public static ZoneOffset utcOffset() {
      return ZoneOffset.UTC;
   }

   public static LocalTime asLocalTime(Object obj) {
      return (LocalTime) obj;
   }

   public static String formatZoned(ZonedDateTime zonedDateTime, DateTimeFormatter dateTimeFormatter) {
      return zonedDateTime.format(dateTimeFormatter);
   }

   public static boolean isOffsetDateTime(Object obj) {
      return obj instanceof OffsetDateTime;
   }

   public static ZonedDateTime toZonedUtc(Instant instant) {
      // Same as atZone with ZoneOffset.UTC; the result carries offset Z, not a region id.
      return ZonedDateTime.ofInstant(instant, ZoneOffset.UTC);
   }

   public static TemporalAccessor parseTemporal(String text, DateTimeFormatter dateTimeFormatter) {
      // Throws DateTimeParseException when text does not match. Read fields from the returned
      // accessor with queryTemporal and the *Query helpers.
      return dateTimeFormatter.parse(text);
   }

   public static boolean isLocalDateTime(Object obj) {
      return obj instanceof LocalDateTime;
   }

   public static List getShortcutConfigActivities(LauncherApps launcherApps, String str, UserHandle userHandle) {
      return launcherApps.getShortcutConfigActivityList(str, userHandle);
   }

   public static void clipOutRect(Canvas canvas, RectF rectF) {
      canvas.clipOutRect(rectF);
   }

   public static TemporalQuery zoneQuery() {
      return TemporalQueries.zone();
   }

   public static Object queryTemporal(TemporalAccessor temporalAccessor, TemporalQuery temporalQuery) {
      // Returns null when the accessor cannot supply what the query asks for, for example
      // localTimeQuery on a value parsed from a date-only pattern.
      return temporalAccessor.query(temporalQuery);
   }

   /** Whether at most the given milliseconds have passed since the start time. */
   public static boolean isWithin(long startMillis, long millis) {
      // Example: a start 1000 ms ago with millis 1000 gives 1000 <= 1000, which is true, while a
      // start 1001 ms ago gives false. A start time in the future makes the difference negative,
      // so the result is true.
      return System.currentTimeMillis() - startMillis <= millis;
   }

    public static void putBoolean(android.content.SharedPreferences preferences, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure.
        preferences.edit().putBoolean(key, value).apply();
    }
}
