/*
 * Holds one boolean, which stays false until a background step sets it.
 */
package app.core;

/** A mutable flag a background step sets so its caller can read the outcome afterwards. */
public final class BooleanHolder {
    public boolean value;
}
