/*
 * Static helpers: precondition checks, the last element of a progression, ready-made async
 * results, and the step that applies Koin options to a definition. register lets the options edit
 * the definition's Binding inside withOptions, copies that binding onto the Koin bean, and queues
 * the definition for creation at start when the binding's singleton flag is set. whenAll joins
 * many AsyncResults by counting completions down.
 */
package app.core;

import kotlin.Unit;

import org.koin.core.module.dsl.OptionDSLKt;

/**
 * Argument and state checks, and the step that applies options to a definition of the dependency
 * container.
 */
public final class ArgChecks {

    private ArgChecks() {
    }

    /**
     * Applies options to a definition just added to a module, as Koin's withOptions does: the
     * options edit the {@link Binding}, whose extra lookup classes and start flag then go into the
     * Koin definition, and the module indexes the extra classes. A single instance marked to be made
     * at start is queued for Koin's start.
     */
    public static RegisterAction register(RegisterAction definition, ObjectFunction options) {
        // The binding is read once up front, so the lambda and the later singleton check see the
        // same object that the options edited.
        Binding binding = definition.action.binding;
        OptionDSLKt.withOptions(definition.definition, bean -> {
            options.apply(binding);
            binding.applyTo(bean);
            return Unit.INSTANCE;
        });
        // This check runs after withOptions returns, because only the options can set the flag. It
        // reads the binding, not the bean.
        if (binding.singleton) {
            definition.registry.prepareForCreationAtStart(definition.action);
        }
        return definition;
    }

    /** Same as {@link #register}. */
    public static RegisterAction check(RegisterAction definition, ObjectFunction options) {
        return register(definition, options);
    }

    /** Returns the index when it lies in 0 until size, else throws IndexOutOfBoundsException. */
    public static int checkIndex(int index, int size) {
        // With size 3, indices 0, 1 and 2 pass, while 3 or -1 throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range 0 until " + size);
        }
        return index;
    }

    /** Returns the value; throws IllegalStateException with the message when it is null. */
    public static <T> T checkNotNull(String message, T value) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }

    /** Returns the value; throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Returns the value; throws NullPointerException when it is null. */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The last value a progression from start to end by step actually reaches, as the stdlib
     * computes it: end itself when the step lands on it, else the last value short of it. Example:
     * 1 to 10 by 4 gives 9. The step must not be 0.
     */
    public static int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            // For start 1, end 10, step 4, differenceModulo(10, 1, 4) is (2 - 1) mod 4 = 1, so the
            // result is 10 - 1 = 9. When start is already at or past end, end is returned
            // unchanged.
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            // This is the mirror case for negative steps. Start 10, end 1, step -4 gives
            // differenceModulo(10, 1, 4) = 1, and 1 + 1 = 2, the last value of 10, 6, 2.
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    private static int differenceModulo(int a, int b, int c) {
        // Taking floorMod of each operand first keeps the result in 0 until c even when a or b is
        // negative. For example, a = -3, b = 2, c = 4 gives (1 - 2) floorMod 4 = 3.
        return Math.floorMod(Math.floorMod(a, c) - Math.floorMod(b, c), c);
    }

    /** True for an uppercase letter of any script, such as an accented capital. */
    public static boolean accepts(char c) {
        return Character.isUpperCase(c);
    }

    /** A task already failed with the error. */
    public static UpdateTask failedTask(Exception error) {
        UpdateTaskSource source = new UpdateTaskSource();
        source.trySetException(error);
        return source.task;
    }

    /**
     * The result is completed before it is returned, so any listener added to it later runs at
     * once.
     */
    public static AsyncResult forResult(Object value) {
        AsyncResult result = new AsyncResult();
        result.complete(value);
        return result;
    }

    // Completes with null once every given result is done.
    public static AsyncResult whenAll(java.util.List<AsyncResult> results) {
        AsyncResult all = new AsyncResult();
        // The counter starts at the number of results, and each completion decrements it. Only the
        // completion that reaches zero completes the joined result.
        java.util.concurrent.atomic.AtomicInteger left = new java.util.concurrent.atomic.AtomicInteger(results.size());
        // An empty list registers no listener that could reach zero, so the joined result is
        // completed here at once.
        if (results.isEmpty()) all.complete(null);
        for (AsyncResult r : results) {
            r.addOnComplete(() -> {
                if (left.decrementAndGet() == 0) all.complete(null);
            });
        }
        return all;
    }
}
