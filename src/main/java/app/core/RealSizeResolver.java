/*
 * Size provider that always reports ImageSize.ORIGINAL, returning it directly without suspending.
 */
package app.core;

public final class RealSizeResolver implements SizeProvider {
    @Override
    public final Object resolveSize(kotlin.coroutines.Continuation continuation) {
        return ImageSize.ORIGINAL;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two RealSizeResolver instances are equal, since both resolve to the same ORIGINAL
        // size; hashCode uses that size to stay consistent.
        if (obj instanceof RealSizeResolver) {
            RealSizeResolver other = (RealSizeResolver) obj;
            ImageSize size = ImageSize.ORIGINAL;
            other.getClass();
            return size.equals(size);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ImageSize.ORIGINAL.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + ImageSize.ORIGINAL + ")";
    }
}
