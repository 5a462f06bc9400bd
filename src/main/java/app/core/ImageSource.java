package app.core;

/**
 * An image held in the memory cache, as a cached value carries it with its extras.
 */
public interface ImageSource {
}
