/*
 * Java entry point for launching a coroutine in a scope. The given context passes through
 * CoroutineBuilders.contextOf with the mask, and the coroutine starts right away with
 * CoroutineStart.DEFAULT.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts coroutines through kotlinx.coroutines' public API.
 */
public final class Coroutines {

    private Coroutines() {
    }

    /**
     * Starts the block in the scope at once. Bit 1 of mask means no context was given, so only
     * the scope's own context applies.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // The returned Job is the caller's only handle for waiting on or cancelling the work.
        return BuildersKt.launch(scope, CoroutineBuilders.contextOf(context, mask), CoroutineStart.DEFAULT, block);
    }
}
