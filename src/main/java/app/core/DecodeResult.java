/*
 * Immutable pair returned by a decode; both fields are fixed at construction.
 */
package app.core;

/** A decoded image and whether it was reduced while decoding. */
public final class DecodeResult {
    public final ImageWrapper image;
    public final boolean isSampled;

    public DecodeResult(ImageWrapper image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }
}
