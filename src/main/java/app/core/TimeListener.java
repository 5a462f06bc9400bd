/*
 * Receives each tick, with the time given as a long.
 */
package app.core;

/**
 * Told on every clock tick, with the current time in epoch millis.
 */
public interface TimeListener {
    void onTimeTick(long time);
}
