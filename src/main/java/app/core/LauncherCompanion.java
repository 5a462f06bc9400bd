package app.core;

/**
 * The static side of {@code LauncherApplication}, read through {@code LauncherApplication.Companion}.
 */
public final class LauncherCompanion {
}
