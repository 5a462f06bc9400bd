package app.core;

/**
 * A function of two arguments (for suspend lambdas: receiver and continuation); the stdlib's
 * two-argument function type under the name the app's lambdas implement.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
