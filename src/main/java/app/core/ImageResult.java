/*
 * Immutable: the image, the sampling flag and the key are fixed at construction, so a different
 * outcome needs a new result.
 */
package app.core;

/**
 * A successful image load: the image, whether it was decoded at a reduced size, and the disk
 * cache key it was read through, if any.
 */
public final class ImageResult {
    public final CachedImage image;
    public final boolean isSampled;
    public final String diskCacheKey;

    public ImageResult(CachedImage image, boolean isSampled, String diskCacheKey) {
        this.image = image;
        this.isSampled = isSampled;
        this.diskCacheKey = diskCacheKey;
    }
}
