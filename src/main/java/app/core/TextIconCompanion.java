package app.core;

/**
 * Companion of TextIconDrawable. No caller uses any member of it, so it declares none.
 */
public final class TextIconCompanion {
}
