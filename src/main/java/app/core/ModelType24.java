package app.core;

/**
 * Marker type under which the container hands out the launcher-apps wrapper (the source of
 * installed activities and shortcuts); users cast it to LauncherAppsWrapper.
 */
public interface ModelType24 {
}
