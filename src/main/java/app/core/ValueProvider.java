/*
 * Bridges a Java getter to Kotlin's Function0: invoke returns getValue2's result, so implementers
 * only need to write getValue2.
 */
package app.core;

/**
 * Produces a value when asked, as a lazy initializer or a deferred lookup does. It is the
 * stdlib's no-argument function type, so it can initialize a kotlin.Lazy.
 */
public interface ValueProvider extends kotlin.jvm.functions.Function0<Object> {

    Object getValue2();

    @Override
    default Object invoke() {
        return getValue2();
    }
}
