package app.core;

/**
 * Companion of GrayableBitmapDrawable. No caller uses any member of it, so it declares none.
 */
public final class GrayableBitmapDrawableCompanion {
}
