package app.core;

/**
 * Companion object of ContrastColor; it holds no state.
 */
public final class ColorThemeCompanion {
}
