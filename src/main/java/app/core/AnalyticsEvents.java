/*
 * Every helper takes an Object or a BadgeStore and casts it: the logging helpers need an
 * AnalyticsTracker and the listener helpers a BadgeStoreImpl, and any other type throws a
 * ClassCastException. The many aliases all funnel into logEvent or addListener, so changing either
 * of those changes every alias. track is the one logging helper that uses the tracker's track call
 * instead of logEvent. describe only formats text and logs nothing itself.
 */
package app.core;

import java.util.Collection;

/**
 * Static helpers the app calls on its analytics tracker and its settings store: logging a named
 * event, and adding a listener to the store's listener list.
 */
public final class AnalyticsEvents {

    /** Preference entry holding the last stored key. */
    public static final String PREFERENCE_KEY = "preference_key";

    /**
     * The private constructor keeps this a holder of static helpers only.
     */
    private AnalyticsEvents() {
    }

    /** Logs the named event, with no parameters, on the given tracker. */
    public static void logEvent(Object tracker, String name) {
        ((AnalyticsTracker) tracker).logEvent(name);
    }

    /** Same as {@link #logEvent}. */
    public static void log(Object tracker, String name) {
        // The name passes through unchanged, so an event logged through any alias looks the same
        // to the tracker.
        logEvent(tracker, name);
    }

    /** Same as {@link #logEvent}. */
    public static void record(Object tracker, String name) {
        logEvent(tracker, name);
    }

    /** Same as {@link #logEvent}. */
    public static void setString(Object tracker, String name) {
        logEvent(tracker, name);
    }

    /** Same as {@link #logEvent}; used for clicks on preference rows. */
    public static void logPreferenceClick(Object tracker, String name) {
        logEvent(tracker, name);
    }

    /** Same as {@link #logEvent}; used for clicks on preference rows. */
    public static void trackClick(Object tracker, String name) {
        logEvent(tracker, name);
    }

    /** Same as {@link #logEvent}; used when a screen is left after use. */
    public static void logScreen(Object tracker, String name) {
        logEvent(tracker, name);
    }

    /** Records the named action through the tracker's track call. */
    public static void track(Object tracker, String name) {
        ((AnalyticsTracker) tracker).track(name);
    }

    /** A billing answer as text for the log: its code and debug message. */
    public static String describe(com.android.billingclient.api.BillingResult result) {
        // For example, response code 7 with debug message "x" gives "Billing result 7: x".
        return "Billing result " + result.getResponseCode() + ": " + result.getDebugMessage();
    }

    /** Adds the listener to the store's listener list. */
    public static void addListener(BadgeStore store, Object listener) {
        ((Collection) ((BadgeStoreImpl) store).listeners).add(listener);
    }

    /** Same as {@link #addListener}. */
    public static void register(BadgeStore store, Object listener) {
        // The listeners field is cast to a raw Collection, so any object is accepted; whether a
        // listener added twice is kept twice depends on that collection.
        addListener(store, listener);
    }

    /** Same as {@link #addListener}. */
    public static void attach(BadgeStore store, Object listener) {
        addListener(store, listener);
    }

    /** Same as {@link #addListener}. */
    public static void initialize(BadgeStore store, Object listener) {
        addListener(store, listener);
    }

    /** Same as {@link #addListener}. */
    public static void registerSettingsObserver(BadgeStore store, Object listener) {
        addListener(store, listener);
    }

    /** Same as {@link #addListener}; a feature entry listens for changes of its settings. */
    public static void trackFeature(BadgeStore store, Object entry) {
        // An entry is added as is, the same as any other listener.
        addListener(store, entry);
    }
}
