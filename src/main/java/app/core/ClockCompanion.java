package app.core;

/**
 * Companion object of {@link ClockFormatter}; holds no state.
 */
public final class ClockCompanion {
}
