/*
 * All five fields are final and set only in the constructor; the key extras map is kept by
 * reference, as passed in.
 */
package app.core;

import java.util.Map;

/** An image load request: its memory cache policy and key, precision and extras. */
public final class ImageRequest {
    public final CachePolicy memoryCachePolicy;
    public final String memoryCacheKey;
    public final Map<String, String> memoryCacheKeyExtras;
    public final int precision;
    public final Extras extras;

    public ImageRequest(CachePolicy memoryCachePolicy, String memoryCacheKey, Map<String, String> memoryCacheKeyExtras, int precision, Extras extras) {
        this.memoryCachePolicy = memoryCachePolicy;
        this.memoryCacheKey = memoryCacheKey;
        this.memoryCacheKeyExtras = memoryCacheKeyExtras;
        this.precision = precision;
        this.extras = extras;
    }
}
