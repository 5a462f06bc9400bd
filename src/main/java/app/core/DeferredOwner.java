/*
 * Declares one loader call: a drawable id, request, size and Random go in, and the result comes
 * back through the continuation.
 */
package app.core;

import java.util.Random;

/**
 * Loads a drawable by id in a suspend call whose state a {@link DeferredDrawable} frame keeps.
 */
public interface DeferredOwner {
    Object loadDrawable(int id, Object request, int size, Random random, kotlin.coroutines.Continuation continuation);
}
