/*
 * Static helpers for Java callers that forward to kotlinx.coroutines builders, the stdlib's lazy
 * and sequence functions, AndroidX path parsing, Lottie colour callbacks, CoroutineBuilders' error
 * log and a LabelWriter. Most methods are thin forwarders that differ only in name, so any alias
 * behaves the same as its twin. Only the clamp family and measure do their own bounds arithmetic.
 */
package app.core;

import android.graphics.ColorFilter;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders, lazy values, range clamping, error reports and a few view helpers, on the
 * stdlib's and the libraries' public API.
 */
public final class CoroutineLauncher3 {

    private CoroutineLauncher3() {
    }

    /**
     * Starts the block in the scope at once. Bit 1 of mask means no context was given, so only
     * the scope's own context applies.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, CoroutineBuilders.contextOf(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** The size kept within the range, e.g. 500 in 100..400 gives 400. */
    public static int measure(int size, kotlin.ranges.IntRange range) {
        // When the range is empty, the lower end wins: 70 in 100..50 gives min(70, 50) = 50, then
        // max(100, 50) = 100.
        return Math.max(range.getFirst(), Math.min(size, range.getLast()));
    }

    /** Runs the block in the context and returns its result, suspending the caller meanwhile. */
    public static Object launch(CoroutineContext context, Function2 block, Continuation continuation) {
        // From Java the result is the block's value or COROUTINE_SUSPENDED; in the second case the
        // value is delivered later through continuation.
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * The same call as the launch overload above, under the name withContext.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Starts the block in the scope at once; its result is awaited through the Deferred. */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A failure in the block is rethrown by the Deferred's await. Through the scope's Job it
        // also cancels the scope, unless that job is a supervisor.
        return BuildersKt.async(scope, CoroutineBuilders.contextOf(context, mask), CoroutineStart.DEFAULT, block);
    }

    /**
     * A lazy value; mode is the thread-safety mode's ordinal plus one: 1 synchronized, 2
     * publication, 3 none.
     */
    public static Lazy lazy(int mode, Function0 initializer) {
        // Each lazy alias maps mode the same way and builds a separate Lazy. In synchronized mode
        // the initializer runs at most once per Lazy; in publication mode it may run on several
        // threads, and the first result is kept.
        return LazyKt.lazy(CoroutineBuilders.modeOf(mode), initializer);
    }

    public static Lazy createLazy(int mode, Function0 initializer) {
        return LazyKt.lazy(CoroutineBuilders.modeOf(mode), initializer);
    }

    public static Lazy create(int mode, Function0 initializer) {
        return LazyKt.lazy(CoroutineBuilders.modeOf(mode), initializer);
    }

    public static Lazy createMutex(int mode, Function0 initializer) {
        return LazyKt.lazy(CoroutineBuilders.modeOf(mode), initializer);
    }

    /** The value limited to [min, max]. */
    public static long clamp(long value, long min, long max) {
        // With min greater than max, the checks still run in order: for min 10 and max 5, 7 gives
        // 10 and 12 gives 5.
        return value < min ? min : value > max ? max : value;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float clamp(float value, float min, float max) {
        // A NaN value fails both comparisons and is returned as NaN.
        return value < min ? min : value > max ? max : value;
    }

    public static int coerceIn(int value, int min, int max) {
        // Forwards to the int clamp, so the same order of checks applies.
        return clamp(value, min, max);
    }

    public static <T> List<T> toList(Sequence<T> sequence) {
        // Walks the whole sequence, so an endless sequence never returns.
        return SequencesKt.toList(sequence);
    }

    /** A read-only copy, so holders cannot change the map through it. */
    public static Map toReadOnlyMap(Map map) {
        // The copy keeps the source map's iteration order, and later changes to the source map do
        // not show through it.
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    /** The path described by SVG path data. */
    public static Path parsePath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /** Tints the animation's layers named layerName, and everything inside them, with color. */
    public static void setColor(LottieAnimationView view, String layerName, int color) {
        // "**" matches any number of levels, so the filter reaches the named layers at any depth
        // and everything inside them. The colour is a fixed value, not recomputed per frame.
        view.addValueCallback(new KeyPath("**", layerName, "**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<ColorFilter>(new SimpleColorFilter(color)));
    }

    /** Records a non-fatal error in the log; the caller carries on. */
    public static void logError(Throwable error) {
        // The log aliases all forward to CoroutineBuilders.logError with only the error;
        // logMessage is the one that also passes a message.
        CoroutineBuilders.logError(error);
    }

    public static void logException(Throwable error) {
        CoroutineBuilders.logError(error);
    }

    public static void logThrowable(Throwable error) {
        CoroutineBuilders.logError(error);
    }

    public static void logMessage(Throwable error, String message) {
        CoroutineBuilders.logError(error, message);
    }

    public static void handleException(Throwable error) {
        CoroutineBuilders.logError(error);
    }

    public static void report(Throwable error) {
        CoroutineBuilders.logError(error);
    }

    public static void reportError(Throwable error) {
        CoroutineBuilders.logError(error);
    }

    public static void appendChar(LabelWriter writer, char c) {
        // The char is turned into a one-character string before it is written.
        writer.text(String.valueOf(c));
    }

    /** Adds the parts block writes, or onZero in their place when all their values are zero. */
    public static void appendWithFormatter(LabelWriter writer, String onZero, ObjectFunction block) {
        writer.optional(onZero, block);
    }

    public static void appendAll(LabelWriter writer, ObjectFunction[] alternatives, ObjectFunction main) {
        // Both arguments go to LabelWriter.alternatives unchanged.
        writer.alternatives(alternatives, main);
    }
}
