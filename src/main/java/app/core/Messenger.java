package app.core;

/**
 * The icon provider as the container hands it out: what loads and themes item icons for the
 * screens that are built with it.
 */
public interface Messenger {
}
