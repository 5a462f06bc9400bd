package app.core;

/**
 * The source of the rate-the-app prompt state that the settings screen is handed through DI;
 * the repository that keeps the state (RatePromptRepository) implements it.
 */
public interface RatePromptSource {
}
