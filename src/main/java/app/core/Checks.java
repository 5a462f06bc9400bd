/*
 * Static guard helpers that throw an exception with no message when a condition or a reference
 * fails. This lets callers check a value and use it in one step.
 */
package app.core;

/**
 * Argument and state checks that throw when a condition does not hold.
 */
public final class Checks {

    /**
     * The private constructor keeps the class static-only.
     */
    private Checks() {
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        // The same reference comes back, so the check can sit inside an expression.
        return reference;
    }
}
