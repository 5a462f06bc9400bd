package app.core;

/**
 * Parser of a generated message, as a message hands it out for its parser operation.
 */
public interface MessageParser {
}
