/*
 * Singleton that keeps identity equality, so every reference to INSTANCE compares equal.
 */
package app.core;

/** Key of the font scale row in the font chooser; there is only the one row. */
public final class FontScaleKey {
    public static final FontScaleKey INSTANCE = new FontScaleKey();

    private FontScaleKey() {
    }
}
