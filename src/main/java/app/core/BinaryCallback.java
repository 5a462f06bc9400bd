/*
 * Implementers write only call, and Kotlin code invokes the callback through invoke, which returns
 * call's result unchanged, so one method serves both languages.
 */
package app.core;

/**
 * A callback taking two arguments. It is the stdlib's two-argument function type, so Kotlin code
 * can invoke it directly; {@link #invoke} forwards to {@link #call}.
 */
public interface BinaryCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {

    Object call(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return call(first, second);
    }
}
