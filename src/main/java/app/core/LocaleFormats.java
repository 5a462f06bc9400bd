/*
 * Caches one short time format and one medium date format per Locale in two maps that are created
 * lazily. Each prepare method creates its map once under the class lock; the lookup methods then
 * add one format per locale the first time it is asked for.
 */
package app.core;

import java.text.DateFormat;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

// Per-locale time (primary) and date (secondary) formats, created once per locale.
public final class LocaleFormats {
    private static ConcurrentHashMap<Locale, DateFormat> primary;
    private static ConcurrentHashMap<Locale, DateFormat> secondary;

    private LocaleFormats() {
    }

    public static synchronized void preparePrimary() {
        if (primary == null) primary = new ConcurrentHashMap<>();
    }

    public static synchronized void prepareSecondary() {
        if (secondary == null) secondary = new ConcurrentHashMap<>();
    }

    /**
     * preparePrimary must have run first: until then primary is null and this lookup throws
     * NullPointerException.
     */
    public static DateFormat primaryFor(Locale locale) {
        // computeIfAbsent builds the format at most once per locale, even under concurrent calls,
        // and every caller for that locale gets the same DateFormat instance.
        return primary.computeIfAbsent(locale, l -> DateFormat.getTimeInstance(DateFormat.SHORT, l));
    }

    /**
     * Needs prepareSecondary to have run, for the same reason as primaryFor.
     */
    public static DateFormat secondaryFor(Locale locale) {
        return secondary.computeIfAbsent(locale, l -> DateFormat.getDateInstance(DateFormat.MEDIUM, l));
    }
}
