/*
 * Works directly on packed duration longs, with no objects in between. value and inMillis split a
 * raw long into its number and its unit bit, and compare, convert and format all build on them.
 * The two infinite values are caught before any arithmetic, and equality and hashing use the raw
 * long alone.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

/**
 * Operations on durations kept in the stdlib's packed long form: the value shifted left by one,
 * with the low bit 0 for nanoseconds and 1 for milliseconds; the two extreme millisecond values
 * stand for infinite durations.
 */
public final class DurationUtil {
    private static final long INFINITE = Long.MAX_VALUE;
    private static final long NEG_INFINITE = -Long.MAX_VALUE + 2;

    private DurationUtil() {
    }

    private static long value(long raw) {
        return raw >> 1;
    }

    private static boolean inMillis(long raw) {
        // The int cast keeps bit 0, so this works for negative raws too.
        return (((int) raw) & 1) == 1;
    }

    /** Orders two durations. */
    public static int compare(long raw, long other) {
        long compareBits = raw ^ other;
        // When the signs differ, or both use the same unit, the raw longs already sort the same
        // way as the durations, because the shift keeps order.
        if (compareBits < 0 || (((int) compareBits) & 1) == 0) {
            return Long.compare(raw, other);
        }
        // Same sign, different storage units: the millisecond one is the larger in magnitude.
        int r = (((int) raw) & 1) - (((int) other) & 1);
        // For a positive millisecond raw against a nanosecond one, r is 1, so raw is larger; for
        // negatives the sign flips.
        return raw < 0 ? -r : r;
    }

    public static boolean isEqual(long raw, long other) {
        return raw == other;
    }

    public static boolean sameDuration(long raw, long other) {
        return raw == other;
    }

    public static int hash(long raw) {
        return Long.hashCode(raw);
    }

    public static int hashDuration(long raw) {
        return Long.hashCode(raw);
    }

    /** The duration as a whole number of the given unit, rounded towards zero. */
    public static long convert(long raw, DurationUnit unit) {
        if (raw == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (raw == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        TimeUnit storage = inMillis(raw) ? TimeUnit.MILLISECONDS : TimeUnit.NANOSECONDS;
        // TimeUnit.valueOf needs the DurationUnit's name to match a TimeUnit constant; convert
        // truncates and saturates, so raw 180001 (90 000 ms) gives 1 in MINUTES.
        return TimeUnit.valueOf(unit.name()).convert(value(raw), storage);
    }

    public static String formatDuration(long raw) {
        return format(raw);
    }

    /** Text form such as "1h 30m", "2.5s" or "750ms"; "Infinity" for infinite durations. */
    public static String format(long raw) {
        if (raw == 0L) {
            return "0s";
        }
        if (raw == INFINITE) {
            return "Infinity";
        }
        if (raw == NEG_INFINITE) {
            return "-Infinity";
        }
        boolean negative = raw < 0;
        StringBuilder sb = new StringBuilder();
        if (negative) {
            sb.append('-');
        }
        // Rebuilds a positive raw with the same unit bit, so -2.5s prints as the sign and then
        // 2.5s.
        long abs = negative ? (((-value(raw)) << 1) + (((int) raw) & 1)) : raw;
        long days = convert(abs, DurationUnit.DAYS);
        int hours = (int) (convert(abs, DurationUnit.HOURS) % 24);
        int minutes = (int) (convert(abs, DurationUnit.MINUTES) % 60);
        int seconds = (int) (convert(abs, DurationUnit.SECONDS) % 60);
        // The sub-second part in nanoseconds; a millisecond remainder is multiplied by 1 000 000.
        int nanos = inMillis(abs) ? (int) ((value(abs) % 1000) * 1_000_000) : (int) (value(abs) % 1_000_000_000);
        boolean hasDays = days != 0;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = seconds != 0 || nanos != 0;
        int components = 0;
        if (hasDays) {
            sb.append(days).append('d');
            components++;
        }
        // Gaps between the largest and smallest printed units are filled with zeros: one day and 5
        // seconds prints 1d 0h 0m 5s.
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            if (components++ > 0) {
                sb.append(' ');
            }
            sb.append(hours).append('h');
        }
        if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
            if (components++ > 0) {
                sb.append(' ');
            }
            sb.append(minutes).append('m');
        }
        if (hasSeconds) {
            if (components++ > 0) {
                sb.append(' ');
            }
            // When larger units are present, seconds print with a fraction; on its own, 0.75 s
            // becomes 750ms and 1 500 ns becomes 1.5us.
            if (seconds != 0 || hasDays || hasHours || hasMinutes) {
                appendFractional(sb, seconds, nanos, 9, "s");
            } else if (nanos >= 1_000_000) {
                appendFractional(sb, nanos / 1_000_000, nanos % 1_000_000, 6, "ms");
            } else if (nanos >= 1_000) {
                appendFractional(sb, nanos / 1_000, nanos % 1_000, 3, "us");
            } else {
                sb.append(nanos).append("ns");
            }
        }
        if (negative && components > 1) {
            // Several components are bracketed after the sign, as in -(1h 30m); a single one stays
            // as -5s.
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }

    private static void appendFractional(StringBuilder sb, int whole, int fractional, int size, String unit) {
        sb.append(whole);
        if (fractional != 0) {
            sb.append('.');
            StringBuilder frac = new StringBuilder(Integer.toString(fractional));
            // Left-pads to the unit's digit count: 5 ns past a whole second becomes 000000005.
            while (frac.length() < size) {
                frac.insert(0, '0');
            }
            int nonZeroDigits = frac.length();
            while (nonZeroDigits > 0 && frac.charAt(nonZeroDigits - 1) == '0') {
                nonZeroDigits--;
            }
            if (nonZeroDigits < 3) {
                sb.append(frac, 0, nonZeroDigits);
            } else {
                // Three or more significant digits round up to a multiple of three, so 1.1234 s
                // prints 1.123400s; fewer print as they are, as in 2.5s.
                sb.append(frac, 0, ((nonZeroDigits + 2) / 3) * 3);
            }
        }
        sb.append(unit);
    }
}
