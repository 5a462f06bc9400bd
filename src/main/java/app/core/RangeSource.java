package app.core;

/**
 * The field a parsed number is stored into.
 */
public interface RangeSource {
    /** Stores the value into the target being parsed. */
    void set(Object target, int value);
}
