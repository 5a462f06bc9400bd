/*
 * Four constants with ordinals 0 to 3; for example SUGGEST_BOTH is 2, so inserting a constant
 * before it shifts every later branch.
 */
package app.core;

/**
 * Which system setting the launcher suggests changing so its notifications keep working; the
 * order matches the dialog branches that read the ordinal.
 */
public enum ShapeKind {
    SUGGEST_DISABLE_BATTERY_OPTIMIZATION,
    SUGGEST_ENABLE_AUTO_START,
    SUGGEST_BOTH,
    SUGGEST_NONE
}
