package app.core;

/** The screen layout configuration, as the container hands it to the home controllers. */
public interface ScreenConfig {
}
