/*
 * A one-method consumer interface; the value is untyped, so implementers cast it.
 */
package app.core;

/** Receives a new state value. */
public interface StateSink {
    void update(Object value);
}
