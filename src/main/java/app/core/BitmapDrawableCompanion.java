package app.core;

/**
 * Companion object of BitmapDrawableImpl; it holds no state.
 */
public final class BitmapDrawableCompanion {
}
