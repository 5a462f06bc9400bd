package app.core;

/**
 * Companion object of JobSpec; it holds no state.
 */
public final class JobSpecCompanion {
}
