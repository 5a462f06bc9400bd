/*
 * Unchecked, as an IllegalStateException; the message ends with the value's string form, so a null
 * value reads "Unhandled case: null".
 */
package dralalio.launcher.util;

/**
 * Thrown when a switch over a fixed set of cases meets a value that none of its branches handles.
 */
public final class SwitchCaseException extends IllegalStateException {

    public SwitchCaseException(Object value) {
        super("Unhandled case: " + value);
    }
}
