package app.core;

/** Store of the screen transition settings. */
public interface TransitionStore {
}
