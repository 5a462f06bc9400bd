/*
 * Holds a shared three-minute duration of 180000 milliseconds.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {
    public static final long THREE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(3);
}
