/*
 * Abstracts the boot-relative millisecond clock so that code measuring intervals can be given
 * another time source.
 */
package app.core;

/**
 * Source of monotonic time since boot, in milliseconds.
 */
public interface ElapsedClock {
    long elapsedRealtime();
}
