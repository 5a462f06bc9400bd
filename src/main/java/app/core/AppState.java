package app.core;

/**
 * The single value {@link LazyInstance} supplies, made on first use by {@link AppStateFactory}.
 */
public final class AppState {
}
