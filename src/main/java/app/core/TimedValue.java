/*
 * Abstract base giving subclasses a mutable millisecond timestamp, which stays zero until set.
 */
package app.core;

public abstract class TimedValue {
    public long timestampMillis;
}
