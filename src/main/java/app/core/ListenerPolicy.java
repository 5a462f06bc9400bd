package app.core;

/**
 * Listener a data reader reports its transfers to.
 */
public interface ListenerPolicy {
}
