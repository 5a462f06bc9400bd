package app.core;

/**
 * A function of two arguments (for suspend lambdas: receiver and continuation); the stdlib's
 * two-argument function type, so coroutine builders and Kotlin code accept it.
 */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
