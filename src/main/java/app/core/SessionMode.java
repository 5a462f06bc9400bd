/*
 * Exposes only a name; implementations decide what that string holds.
 */
package app.core;

/**
 * The mode a session record is in; records carry it opaquely and hand it back unchanged. Items
 * keep it as their source, whose name is the package their icon falls back to.
 */
public interface SessionMode {
    String getName();
}
