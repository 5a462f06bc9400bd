/*
 * A two-field mutable cell; both fields are public and have no synchronisation.
 */
package app.core;

/**
 * A mutable cell shared between a dialog or coroutine and its caller: the current value (for
 * example the entered email or a flow's latest state) and a boolean flag.
 */
public final class PackActionHandler {
    /**
     * Typed as Object so any kind of value fits; callers must cast it when reading.
     */
    public Object value;
    public boolean flag;
}
