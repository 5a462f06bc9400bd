/*
 * toString returns value unchanged, so %s formatting prints the string as is; null stays null.
 */
package app.core;

/**
 * A string argument of a formatted resource text; it formats as the string itself.
 */
public final class StringArg {
    public final String value;

    public StringArg(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
