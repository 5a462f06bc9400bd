/*
 * Static helper turning a requested ImageSize and a cap into one long.
 */
package app.core;

/** Target size of a decode, packed as (width << 32) | height. */
public abstract class SizeCalculator {
    public static long computeDstSize(int srcWidth, int srcHeight, ImageSize size, int scale, ImageSize maxSize) {
        int width = size.width instanceof PixelDimension ? ((PixelDimension) size.width).px : srcWidth;
        int height = size.height instanceof PixelDimension ? ((PixelDimension) size.height).px : srcHeight;
        if (maxSize.width instanceof PixelDimension) width = Math.min(width, ((PixelDimension) maxSize.width).px);
        if (maxSize.height instanceof PixelDimension) height = Math.min(height, ((PixelDimension) maxSize.height).px);
        // Sides are at least 1, and the mask keeps height's sign bits out of the width half.
        // Example: 200×100 capped at width 150 packs 150 and 100.
        return ((long) Math.max(width, 1) << 32) | (Math.max(height, 1) & 0xffffffffL);
    }
}
