/*
 * Ordinals follow declaration order, so INDIVIDUAL is 0 and FALLBACK is 2.
 */
package app.core;

/** Which rule picked a built-in icon: the app's own icon, its category, or the fallback. */
public enum ItemKind {
    INDIVIDUAL,
    CATEGORY,
    FALLBACK
}
