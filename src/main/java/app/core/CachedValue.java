/*
 * Pairs a cached image with its extras map; both references are fixed at construction.
 */
package app.core;

import java.util.Map;

/**
 * A memory cache entry: the image and the extras stored with it.
 */
public final class CachedValue {
    public final CachedImage image;
    public final Map extras;

    public CachedValue(CachedImage image, Map extras) {
        this.image = image;
        this.extras = extras;
    }
}
