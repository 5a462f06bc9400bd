package app.core;

/**
 * The mode a session record is in; records carry it opaquely and hand it back unchanged.
 */
public interface SessionMode {
}
