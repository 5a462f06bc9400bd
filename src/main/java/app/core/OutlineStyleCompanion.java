package app.core;

/**
 * Companion object of {@link OutlineStyle}; holds no state.
 */
public final class OutlineStyleCompanion {
}
