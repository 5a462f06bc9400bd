/*
 * Keeps the value an unset option falls back to.
 */
package app.core;

/** Key of an image request option, with the value used when the option is not set. */
public final class OptionKey {
    public final Object defaultValue;

    public OptionKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
