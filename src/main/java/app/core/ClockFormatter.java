/*
 * Tracks the device clock for display. The constructor picks the default zone, builds the
 * patterns, registers a receiver for tick, time-set and zone-change broadcasts and an observer of
 * the 12/24-hour setting, and then joins two outside registries. start registers both again if
 * stop removed them and enables ticks. notifyListeners does nothing until start has run. onEvent
 * rebuilds the patterns, and stop unregisters both and clears started.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Keeps the current time text and the time and date patterns up to date and notifies tick
 * listeners.
 */
public final class ClockFormatter
        implements LifecycleParticipant, TimeFormatter, TimeEventListener, Ticker, DateTimeManager {

    public static final ClockCompanion Companion = new ClockCompanion();

    public final Context context;
    public final ListenerList listeners = new ListenerList();
    public final Handler handler;
    public final DeviceStateReceiver receiver;
    private final SettingsObserver2 observer;

    public String timePattern;
    public String datePattern;
    /**
     * The time pattern with every 'a' and every space removed, so a 12-hour pattern such as "h:mm
     * a" becomes "h:mm".
     */
    public String shortTimePattern;

    /**
     * Last formatted short time; refreshed only in the constructor and in notifyListeners.
     */
    public CharSequence text;
    public Calendar calendar;

    /**
     * Offset of the chosen zone from UTC in milliseconds, including daylight saving in effect when
     * setTimeZone ran.
     */
    public int zoneOffset;

    /**
     * True while both the receiver and the content observer are registered; prevents double
     * registration and double unregistration.
     */
    public boolean registered;
    /**
     * Gate for notifyListeners; false before start and after stop.
     */
    public boolean started;

    public ClockFormatter(
            Context context, ThemeSource clock, InsetsMarker options) {
        super();
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());

        SettingsObserver2 observer = new SettingsObserver2(this, this.handler);
        this.observer = observer;
        this.receiver = new  DeviceStateReceiver(8, this);
        this.setTimeZone(null);
        this.updatePatterns();
        this.registerReceiver();

        // Seeds text so it has a value before start, even though notifyListeners stays silent
        // until then.
        CharSequence peek = DateFormat.format(
                this.shortTimePattern, this.calendar);
        this.text = peek;
        ((InsetsMarkerImpl) options).owner.observers.register(this);

        // registerReceiver has just set registered, so this block runs on every construction and
        // the 12/24-hour setting is watched from the start.
        if (this.registered) {
            ContentResolver resolver = this.context.getContentResolver();
            resolver.registerContentObserver(
                    Settings.System.getUriFor("time_12_24"), true,
                    observer);
        }

        ThemeController controller = (ThemeController) clock;
        controller.viewScope.register(this);
    }

    @Override
    public void start() {
        // After stop both the receiver and the 12/24-hour observer have to be registered again, in
        // the same order as the constructor.
        if (!this.registered) {
            this.registerReceiver();
            this.context.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor("time_12_24"), true, this.observer);
        }
        // The first start, after construction or after stop, sends a tick at once instead of
        // waiting for the next minute broadcast.
        if (!this.started) {
            this.started = true;
            this.notifyListeners();
        }
    }

    @Override
    public Object onEvent(TimeEvent event) {
        // Rebuilds the patterns only; text keeps its old format until the next notifyListeners.
        this.updatePatterns();
        return UnitResult.INSTANCE;
    }

    /**
     * Format the given time with the time pattern.
     */
    public CharSequence formatTime(long toMillis) {
        String withPattern = this.timePattern;
        return DateFormat.format(withPattern, toMillis);
    }

    /**
     * Set the calendar's time zone; null means the default one.
     */
    public void setTimeZone(String tz) {
        TimeZone zone;
        // An unknown ID makes TimeZone.getTimeZone fall back to GMT rather than fail.
        if (tz != null) {
            zone = TimeZone.getTimeZone(tz);
        } else {
            zone = TimeZone.getDefault();
        }
        this.calendar = Calendar.getInstance(zone);
        this.zoneOffset = zone.getOffset(System.currentTimeMillis());
    }

    /**
     * Register the time receiver.
     */
    public void registerReceiver() {
        if (!this.registered) {
            this.registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            Handler handler = this.handler;
            // Passing the main-looper handler makes broadcasts arrive on the main thread.
            this.context.registerReceiver(this.receiver, filter, null, handler);
            // Rereads the default zone, which may have changed while nothing was registered.
            this.setTimeZone(null);
        }
    }

    /**
     * Update the patterns for displaying the time.
     */
    public void updatePatterns() {
        Locale locale = Locale.getDefault();
        boolean is24 = DateFormat.is24HourFormat(this.context);
        String letter;
        if (is24) {
            letter = "HH:mm";
        } else {
            letter = "h:mm";
        }
        this.timePattern = DateFormat.getBestDateTimePattern(
                locale, letter);
        String format = this.timePattern.replace("a", "");
        this.shortTimePattern = format.replace(" ", "");
        // Skeleton for weekday, abbreviated month and day, ordered for the locale.
        this.datePattern = DateFormat.getBestDateTimePattern(
                locale, "EEE, MMMd");
    }

    /**
     * Update the text value and notify listeners.
     */
    public void notifyListeners() {
        if (!this.started) {
            return;
        }
        // One timestamp is taken, so the text and every listener see the same instant.
        long time = System.currentTimeMillis();
        this.calendar.setTimeInMillis(time);
        this.text = DateFormat.format(this.shortTimePattern, this.calendar);
        ArrayList<TimeListener> l = this.listeners.items;
        if (!l.isEmpty()) {
            // With three listeners the calls go to indices 2, 1 and 0. next is computed first, so
            // the loop stops right after index 0.
            int a = l.size() - 1;
            if (a >= 0) {
                // Walks the listeners from the last one to the first one.
                while (true) {
                    int next = a - 1;
                    TimeListener listener = l.get(a);
                    listener.onTimeTick(time);
                    if (next < 0) {
                        break;
                    }
                    a = next;
                }
            }
        }
    }

    @Override
    public void stop() {
        if (this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.context.getContentResolver().unregisterContentObserver(this.observer);
            this.registered = false;
        }
        if (this.started) {
            this.started = false;
        }
    }
}
