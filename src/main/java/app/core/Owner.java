package app.core;

/**
 * The owner the search controller is built for; only passed on.
 */
public interface Owner {
}
