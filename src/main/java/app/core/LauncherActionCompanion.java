package app.core;

/**
 * Companion object of {@link LauncherAction}; holds no state.
 */
public final class LauncherActionCompanion {
}
