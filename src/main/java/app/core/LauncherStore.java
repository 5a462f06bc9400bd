package app.core;

/**
 * The launcher's store of home-screen state, handed to the app components as a dependency.
 */
public interface LauncherStore {
}
