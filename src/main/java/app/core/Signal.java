package app.core;

/**
 * A signal handed to a handler, which says whether it consumed it.
 */
public interface Signal {
}
