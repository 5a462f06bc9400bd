package app.core;

/**
 * The source of notification events that screens and services are handed through DI; listeners
 * register on its implementation, which callers cast it to.
 */
public interface Emitter {
}
