package app.core;

/**
 * A suspend function of two arguments, compiled as a function of three: the two arguments and
 * the continuation (for example the host and the clicked view of a sheet button).
 */
public interface SuspendFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
