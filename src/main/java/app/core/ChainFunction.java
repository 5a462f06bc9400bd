package app.core;

/**
 * A suspending block of two arguments (receiver and continuation) that can be chained into a
 * coroutine call.
 */
public interface ChainFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
