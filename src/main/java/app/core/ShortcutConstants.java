/*
 * Exposes the companion singleton as the interface's Companion constant.
 */
package app.core;

public interface ShortcutConstants {
    ShortcutConstantsCompanion Companion = ShortcutConstantsCompanion.INSTANCE;
}
