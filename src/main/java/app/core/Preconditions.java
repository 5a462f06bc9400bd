/*
 * Static helpers with no state: three checks that throw on bad input, two day-based calendar
 * helpers, and a bridge from a coroutine Deferred to a Guava ListenableFuture. relativeDay relies
 * on truncateToDay to bring both calendars to midnight before it compares them.
 */
package app.core;

import java.util.Calendar;

/**
 * Argument checks, plus the calendar-day arithmetic the agenda and weather code share.
 */
public final class Preconditions {

    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    private static final long DAY_MILLIS = 86400000L;

    private Preconditions() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Returns the string, or throws IllegalArgumentException with the message when it is empty. */
    public static String checkNotEmpty(String string, String message) {
        // Null is treated like empty, so both throw with the same message.
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException(message);
        }
        return string;
    }

    /** Moves the calendar back to midnight at the start of its day. */
    public static void truncateToDay(Calendar calendar) {
        // HOUR_OF_DAY rather than HOUR, so afternoon times also go back to midnight rather than to
        // noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Whole calendar days from today to the calendar's day: 0 for today, 1 for tomorrow, -1 for
     * yesterday. Counted between local midnights, so a DST change does not shift the count.
     */
    public static int relativeDay(Calendar calendar) {
        // Today is taken in the calendar's own zone, so both midnights are read on the same local
        // clock.
        Calendar today = Calendar.getInstance(calendar.getTimeZone());
        truncateToDay(today);
        // Cloned so the caller's calendar is left untouched.
        Calendar day = (Calendar) calendar.clone();
        truncateToDay(day);
        // Adding the zone and DST offsets turns each midnight into local-clock milliseconds, so a
        // 23- or 25-hour day still spans a full 86,400,000.
        long todayLocal = today.getTimeInMillis() + today.get(Calendar.ZONE_OFFSET) + today.get(Calendar.DST_OFFSET);
        long dayLocal = day.getTimeInMillis() + day.get(Calendar.ZONE_OFFSET) + day.get(Calendar.DST_OFFSET);
        // Rounding absorbs any leftover gap; tomorrow's midnight lying 86,400,000 ms after today's
        // gives 1.
        return (int) Math.round((dayLocal - todayLocal) / (double) DAY_MILLIS);
    }

    /**
     * A future that completes with the deferred's value, is cancelled when the deferred is, and
     * fails with whatever else ended it.
     */
    public static com.google.common.util.concurrent.ListenableFuture checkResult(kotlinx.coroutines.Deferred deferred) {
        com.google.common.util.concurrent.SettableFuture future = com.google.common.util.concurrent.SettableFuture.create();
        // If the deferred is already complete, the handler runs at once.
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                // cause is null only after normal completion, so getCompleted has a value to
                // return here.
                future.set(deferred.getCompleted());
            } else if (cause instanceof java.util.concurrent.CancellationException) {
                future.cancel(false);
            } else {
                future.setException(cause);
            }
            return kotlin.Unit.INSTANCE;
        });
        return future;
    }
}
