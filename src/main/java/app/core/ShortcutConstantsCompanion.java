/*
 * The private constructor keeps INSTANCE the only object. It holds no state and offers no methods.
 */
package app.core;

/**
 * Companion object of ShortcutConstants (the single instance behind ShortcutConstants.Companion).
 */
public final class ShortcutConstantsCompanion {
    public static final ShortcutConstantsCompanion INSTANCE = new ShortcutConstantsCompanion();

    private ShortcutConstantsCompanion() {
    }
}
