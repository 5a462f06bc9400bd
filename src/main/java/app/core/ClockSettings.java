package app.core;

/** The clock settings handed to the app component. */
public interface ClockSettings {
}
