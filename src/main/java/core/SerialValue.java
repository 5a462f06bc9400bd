package core;

/**
 * A constant with a stable serialized form: the value stored for it in settings and files, kept
 * the same when constants are reordered or renamed.
 */
public interface SerialValue {

    /** The form this constant is stored under. */
    Object getSerialized();
}
