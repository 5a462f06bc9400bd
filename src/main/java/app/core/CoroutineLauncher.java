/*
 * Static entry points that start or run coroutines through BuildersKt, queue an observer in a
 * CountedChannel's buffer, check a parallelism level and start an animation target. The launch
 * overloads differ in what they give back: a Job for fire-and-forget work, the block's value (or
 * the suspension marker) when run inside the caller's coroutine, or Unit after queuing the
 * observer. runOnDispatcher goes through CoroutineLauncher2, so the started job is recorded on the
 * AppRepository.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders on kotlinx.coroutines' public API.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /**
     * Starts the block in the scope at once. Bit 1 of mask means no context was given, so only
     * the scope's own context applies.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // CoroutineStart.DEFAULT schedules the block on the context's dispatcher right away; the
        // returned Job is the caller's only handle for cancelling it.
        return BuildersKt.launch(scope, CoroutineBuilders.contextOf(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** Runs the block in the context and returns its result, suspending the caller meanwhile. */
    public static Object launch(CoroutineContext context, Function2 block, Continuation continuation) {
        // Called from Java, the result is either the block's value or COROUTINE_SUSPENDED; in the
        // second case the value arrives later through continuation.
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Hands the observer to the channel; the context and start flag are unused here. */
    public static Object launch(SheetObserver observer, CountedChannel channel, CoroutineContext context, boolean start, int mask) {
        // offer does not wait. When the buffer of channel.count is already full, the observer is
        // not queued and the call's false result is dropped, so the caller still gets Unit.
        channel.channel.offer(observer);
        return kotlin.Unit.INSTANCE;
    }

    /** Runs the task on the main thread as the popup holder's job. */
    public static void runOnDispatcher(Object dispatcher, Runnable task) {
        // dispatcher must be an AppRepository; anything else throws ClassCastException before the
        // task is started.
        CoroutineLauncher2.launch((AppRepository) dispatcher, (s, c) -> { task.run(); return kotlin.Unit.INSTANCE; });
    }

    /** A dispatcher's parallelism limit must be at least 1. */
    public static void validate(int parallelism) {
        // For example, 0 or -3 throws and 1 passes.
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /** Starts the animation held for the target (an Animator or Lottie view) and gives the target. */
    public static Object start(AnimatedHolder holder, Object target) {
        if (target instanceof android.animation.Animator) {
            ((android.animation.Animator) target).start();
        } else if (target instanceof com.airbnb.lottie.LottieAnimationView) {
            ((com.airbnb.lottie.LottieAnimationView) target).playAnimation();
        }
        // Any other target is returned as it is, without starting anything.
        return target;
    }
}
