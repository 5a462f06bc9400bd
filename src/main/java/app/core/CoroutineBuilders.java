/*
 * Thin static wrappers over the stdlib and kotlinx.coroutines: launch and withContext forward to
 * BuildersKt, lazy turns a number into a LazyThreadSafetyMode, and the many error-reporting names
 * all end in one logError under the tag NonFatal. The LabelWriter helpers at the end only forward
 * to the writer.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders (launch, withContext), lazy values, and the report of non-fatal errors, all
 * on the stdlib's and kotlinx.coroutines' public API.
 */
public final class CoroutineBuilders {

    private static final String TAG = "NonFatal";

    private CoroutineBuilders() {
    }

    /**
     * Starts the block in the scope at once. Bit 1 of mask means no context was given, so only
     * the scope's own context applies.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // CoroutineStart.DEFAULT schedules the block at once; mask 1 drops the given context,
        // while mask 0 passes it on.
        return BuildersKt.launch(scope, contextOf(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** Runs the block in the context and returns its result, suspending the caller meanwhile. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * A lazy value; mode is the thread-safety mode's ordinal plus one: 1 synchronized, 2
     * publication, 3 none.
     */
    public static Lazy lazy(int mode, Function0 initializer) {
        // A mode out of range, e.g. 0 or 4, throws ArrayIndexOutOfBoundsException from modeOf.
        return LazyKt.lazy(modeOf(mode), initializer);
    }

    /**
     * Same as lazy; the name does not change the mode that is used.
     */
    public static Lazy lazyUnsafe(int mode, Function0 initializer) {
        return LazyKt.lazy(modeOf(mode), initializer);
    }

    /** The context's job: work launched under it is the caller's child, cancelled with it. */
    public static Job jobOf(CoroutineContext context) {
        // Returns null when the context has no job.
        return (Job) context.get(Job.Key);
    }

    public static CoroutineDispatcher fromExecutor(Executor executor) {
        // The dispatcher runs resumed work on the executor's threads.
        return ExecutorsKt.from(executor);
    }

    /** Throws the exception of a failed result. */
    public static void throwOnFailure(Object result) {
        // A value that is not a failure passes through with no effect.
        ResultKt.throwOnFailure(result);
    }

    /** Records a non-fatal error in the log; the caller carries on. */
    public static void logError(Throwable error) {
        // A null message is logged as the text null.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logError(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    public static void logException(Throwable error) {
        // Every report variant below delegates here, so a change of tag or format here changes
        // them all.
        logError(error);
    }

    public static void report(Throwable error) {
        logError(error);
    }

    public static void reportError(Throwable error) {
        logError(error);
    }

    public static void reportException(Throwable error) {
        logError(error);
    }

    public static void fail(Throwable error) {
        logError(error);
    }

    static CoroutineContext contextOf(CoroutineContext context, int mask) {
        // Only the lowest bit is tested: mask 3 also drops the context, and mask 2 keeps it.
        return (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    }

    static LazyThreadSafetyMode modeOf(int mode) {
        return LazyThreadSafetyMode.values()[mode - 1];
    }

    public static void pipeline(LabelWriter writer, ObjectFunction[] alternatives, ObjectFunction main) {
        writer.alternatives(alternatives, main);
    }

    public static void appendChar(LabelWriter writer, char c) {
        // The char becomes a one-character string before it is written.
        writer.text(String.valueOf(c));
    }

    public static void appendText(LabelWriter writer, String onZero, ObjectFunction block) {
        writer.optional(onZero, block);
    }
}
