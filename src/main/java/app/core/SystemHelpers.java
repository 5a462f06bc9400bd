/*
 * Static one-line wrappers around java.time offset parsing and formatting, broadcast receiver
 * registration and app widget provider lookup, each passing its arguments straight to the platform
 * call.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.UserHandle;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;
import java.util.List;

public abstract class SystemHelpers {

    public static DateTimeFormatterBuilder caseInsensitive(DateTimeFormatterBuilder builder) {
        return builder.parseCaseInsensitive();
    }

    public static int getOffsetSeconds(ZoneOffset zone) {
        return zone.getTotalSeconds();
    }

    /**
     * Thirty minutes, built fresh on each call.
     */
    public static Duration defaultTimeout() {
        return Duration.ofMinutes(30L);
    }

    public static int offsetHash(ZoneOffset zone) {
        return zone.hashCode();
    }

    public static DateTimeFormatterBuilder appendIsoOffset(DateTimeFormatterBuilder self) {
        // Offset pattern with optional minutes and seconds and no colons, such as +0530 or
        // +053045, and Z for a zero offset.
        return self.appendOffset("+HHmmss", "Z");
    }

    public static DateTimeFormatterBuilder appendLocalOffset(DateTimeFormatterBuilder self) {
        // Always hours and minutes without a colon, such as +0530, with +0000 written for a zero
        // offset.
        return self.appendOffset("+HHMM", "+0000");
    }

    /**
     * Returns the first matching sticky broadcast, or null when there is none.
     */
    public static Intent registerBroadcastReceiver(Context ctx, StateReceiver receiver, IntentFilter filter, int flags) {
        return ctx.registerReceiver(receiver, filter, flags);
    }

    public static DateTimeFormatter buildFormatter(DateTimeFormatterBuilder self) {
        return self.toFormatter();
    }

    public static ZoneOffset offsetFrom(TemporalAccessor temporal) {
        return ZoneOffset.from(temporal);
    }

    public static void registerReceiverQuiet(Context ctx, android.content.BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ctx.registerReceiver(receiver, filter, flags);
    }

    /**
     * Standard offset ID form, such as +05:30, or Z for zero.
     */
    public static DateTimeFormatterBuilder appendZoneOffset(DateTimeFormatterBuilder self) {
        return self.appendOffsetId();
    }

    public static DateTimeFormatterBuilder newBuilder() {
        return new DateTimeFormatterBuilder();
    }

    public static List getInstalledProviders(AppWidgetManager mgr, String pkg, UserHandle user) {
        return mgr.getInstalledProvidersForPackage(pkg, user);
    }

    /**
     * Only broadcasters holding this permission reach the receiver; the null handler makes it run
     * on the main thread.
     */
    public static void registerBillingReceiver(Context ctx, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ctx.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
