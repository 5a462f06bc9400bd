/*
 * Singleton marker for "no value".
 */
package app.core;

/**
 * The one "no value" result that the app's functions and lambdas return; the names are kept as
 * the callers spell them.
 */
public final class UnitResult {

    /**
     * The private constructor makes this the only instance, so all five names refer to the same
     * object and identity checks between them hold.
     */
    public static final UnitResult INSTANCE = new UnitResult();
    public static final UnitResult VALUE = INSTANCE;
    public static final UnitResult value = INSTANCE;
    public static final UnitResult instance = INSTANCE;
    public static final UnitResult DONE = INSTANCE;

    private UnitResult() {
    }

    @Override
    public String toString() {
        // Prints the same way as Kotlin's own Unit.
        return "kotlin.Unit";
    }
}
