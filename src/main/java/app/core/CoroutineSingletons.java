/*
 * Exposes the stdlib's suspension marker as a Java constant.
 */
package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker that a suspend function returns when it has suspended (the stdlib's own). */
public final class CoroutineSingletons {

    /**
     * Compare results against this object with ==. A suspend call that returns it delivers its
     * real value later through the continuation.
     */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
