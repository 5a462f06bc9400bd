/*
 * Value object for a requested width and height, compared and hashed by both Dimension values, so
 * equal sizes can serve as keys.
 */
package app.core;

/**
 * Requested size of an image: a width and a height, each a pixel value or undefined. ORIGINAL
 * leaves both sides undefined, so the image is loaded at its own size.
 */
public final class ImageSize {
    /**
     * Shared constant; since equality is by value, any size built from two UNDEFINED dimensions
     * also equals it.
     */
    public static final ImageSize ORIGINAL = new ImageSize(Dimension.UNDEFINED, Dimension.UNDEFINED);

    public final Dimension width;
    public final Dimension height;

    public ImageSize(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageSize)) {
            return false;
        }
        ImageSize size = (ImageSize) other;
        return this.width.equals(size.width) && this.height.equals(size.height);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as width*31 + height, so equal sizes hash alike while swapped
        // sides usually hash differently.
        return this.width.hashCode() * 31 + this.height.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
