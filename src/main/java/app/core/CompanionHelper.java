package app.core;

/**
 * Companion of MessageStyle. No caller uses any member of it, so it declares none.
 */
public final class CompanionHelper {
}
