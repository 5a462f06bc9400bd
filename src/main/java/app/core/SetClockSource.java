package app.core;

/** Source of the clock app used when the user sets the clock integration. */
public interface SetClockSource {
}
