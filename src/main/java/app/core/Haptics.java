package app.core;

/** The haptic feedback service as the container hands it out. */
public interface Haptics {
}
