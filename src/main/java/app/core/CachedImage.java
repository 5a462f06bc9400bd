/*
 * Describes a loaded image by its pixel dimensions, its byte size and whether it may be shared.
 */
package app.core;

/**
 * An image held by the image loader: its pixel size, its size in bytes and whether it may be
 * shared through the memory cache.
 */
public interface CachedImage {
    int getWidth();

    int getHeight();

    long getSize();

    boolean isShareable();
}
