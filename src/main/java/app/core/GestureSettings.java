package app.core;

/** The gesture settings, registered as a component key. */
public interface GestureSettings {
}
