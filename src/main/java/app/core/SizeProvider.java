/*
 * Java form of a suspend call: it may return COROUTINE_SUSPENDED and resume later through the
 * continuation.
 */
package app.core;

/**
 * Gives the size an image request should be loaded at; the call may suspend (for example until
 * a view is measured).
 */
public interface SizeProvider {
    Object resolveSize(kotlin.coroutines.Continuation continuation);
}
