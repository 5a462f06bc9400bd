/*
 * Exposes Kotlin's EmptyCoroutineContext to Java as one shared constant for starting coroutines.
 */
package app.core;

// The empty context: a coroutine started with it needs no context-holding continuation.
public final class StartOption {
    public static final kotlin.coroutines.CoroutineContext DEFAULT = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
