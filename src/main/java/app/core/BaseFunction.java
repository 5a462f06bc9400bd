package app.core;

/**
 * Common root of the app's function-like interfaces: the stdlib's function marker, so Kotlin code
 * sees every one of them as a function value.
 */
public interface BaseFunction extends kotlin.Function<Object> {
}
