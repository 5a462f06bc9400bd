package app.core;

/**
 * Marks a lambda class as the body of a suspend function.
 */
public interface CoroutineFunction {
}
