/*
 * Turns an epoch time into display text, which may be styled.
 */
package app.core;

/**
 * Formats a point in time (milliseconds since the epoch) as a clock time, following the user's
 * time format.
 */
public interface TimeFormatter {
    CharSequence formatTime(long timeMillis);
}
