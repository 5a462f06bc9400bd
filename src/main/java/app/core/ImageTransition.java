/*
 * Holds one default value fixed at construction; two keys with equal defaults still remain
 * distinct options.
 */
package app.core;

/**
 * Key of an image-request option, carrying the value used when a request does not set it.
 * Keys compare by identity, so each instance is its own option.
 */
public final class ImageTransition {
    public final Object defaultValue;

    public ImageTransition(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
