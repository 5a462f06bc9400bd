package app.core;

/**
 * Shared constant functions.
 */
public final class StaticFunctions {
    /** Gives no value (null) for any argument, e.g. a message without an icon. */
    public static final ObjectFunction NONE = arg -> null;
}
