/*
 * Re-exports the library's ContinuationInterceptor key as a static field, for lookups such as
 * context.get(KEY).
 */
package app.core;

// Context key of the continuation interceptor (the dispatcher).
public final class Interceptors {
    public static final kotlin.coroutines.CoroutineContext.Key KEY = kotlin.coroutines.ContinuationInterceptor.Key;
}
