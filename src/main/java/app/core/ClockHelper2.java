package app.core;

/** Clock helper registered as a component key. */
public interface ClockHelper2 {
}
