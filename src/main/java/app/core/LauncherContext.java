package app.core;

/**
 * Marks the launcher's own activities, the ones built on {@link BaseLauncherActivity}.
 */
public interface LauncherContext {
}
