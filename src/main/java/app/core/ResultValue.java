/*
 * Immutable box around a single value, so a result wrapper can be returned through a frame without
 * being unwrapped.
 */
package app.core;

/**
 * A finished result of a suspend function whose value is a result wrapper, boxed as the frame
 * hands it to its caller.
 */
public final class ResultValue {

    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
