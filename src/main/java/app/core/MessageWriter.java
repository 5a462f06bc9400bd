package app.core;

/**
 * Writes the fields of a message to the wire, field by field, as a schema emits them.
 */
public interface MessageWriter {
}
