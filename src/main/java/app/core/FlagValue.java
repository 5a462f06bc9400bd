/*
 * Wraps one int, fixed at construction, as an immutable value.
 */
package app.core;

// A constant int flag.
public final class FlagValue {
    public final int value;

    public FlagValue(int value) {
        this.value = value;
    }
}
