package app.core;

/**
 * A callback taking three arguments; it is the stdlib's three-argument function type, so Kotlin
 * code can invoke it directly.
 */
public interface TripleCallback extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
