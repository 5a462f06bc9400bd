package app.core;

/**
 * The type under which the onboarding flags store is handed through DI; callers reach its work by
 * casting it to {@link OnboardingManager}.
 */
public interface DataSource {
}
