package app.core;

/**
 * Companion object of the home activity; it holds no state.
 */
public final class HomeCompanion {
}
