/*
 * Immutable pair of a success flag and a value. The value is stored even when success is false.
 */
package app.core;

/**
 * Outcome of one load step: whether it succeeded and, if so, the value it produced.
 */
public final class SuccessOutcome {
    public final boolean success;
    public final Object value;

    public SuccessOutcome(boolean success, Object value) {
        this.success = success;
        this.value = value;
    }
}
