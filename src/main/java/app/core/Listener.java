package app.core;

/**
 * Receives values pushed to it one at a time.
 */
public interface Listener {

    void accept(Object value);
}
