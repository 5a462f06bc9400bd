package app.core;

/**
 * Companion of ThreadLocalHolder. No caller uses any member of it, so it declares none.
 */
public final class HolderCompanion {
}
