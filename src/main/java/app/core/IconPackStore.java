package app.core;

/** Store of the chosen icon pack. */
public interface IconPackStore {
}
