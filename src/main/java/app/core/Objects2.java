/*
 * Static null-safe equality helpers with no instances; equal and equals forward to areEqual.
 */
package app.core;

/**
 * Null-safe equality helpers.
 */
public final class Objects2 {

    /**
     * Private, so the class is used only through its static methods.
     */
    private Objects2() {
    }

    /** True when both are null or {@code first.equals(second)}. */
    public static boolean areEqual(Object first, Object second) {
        // A null first argument equals only null; otherwise first.equals decides, so the answer
        // can depend on argument order when equals is asymmetric.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * The details the built-in action 24 loads (its items of the last 14 days). How they are
     * loaded is not known from the first commit, so this is not joined yet: it fails plainly.
     */
    public static Object loadWithTimeout(Tagged tagged, long window, Integer type, Object extra, kotlin.coroutines.Continuation continuation, int defaultsMask) {
        throw new UnsupportedOperationException("built-in action 24 is not joined yet");
    }
}
