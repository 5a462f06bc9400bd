package app.core;

/** Store of the home-screen layout read by the home screen state. */
public interface LayoutStore {
}
