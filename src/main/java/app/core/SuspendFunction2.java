package app.core;

/**
 * A suspend function of one argument, compiled as a function of two: the argument and the
 * continuation. It is the stdlib's two-argument function type, so coroutine builders start it.
 */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
