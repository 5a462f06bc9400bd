/*
 * Bundles what one decode needs: the source that yields buffered bytes, the decode options and the
 * orientation policy, all fixed at construction.
 */
package app.core;

/** Decodes an image source with BitmapFactory, honouring EXIF orientation per policy. */
public final class BitmapDecoder {
    /** Where the bytes come from. */
    public interface ImageSource {
        BufferedInput source();
    }

    /** 0 reads EXIF only for formats that carry it; any other mode always reads it. */
    public static final class OrientationPolicy {
        public final int mode;

        public OrientationPolicy(int mode) {
            this.mode = mode;
        }
    }

    public final ImageSource imageSource;
    public final DecodeOptions options;
    public final OrientationPolicy orientationPolicy;

    public BitmapDecoder(ImageSource imageSource, DecodeOptions options, OrientationPolicy orientationPolicy) {
        this.imageSource = imageSource;
        this.options = options;
        this.orientationPolicy = orientationPolicy;
    }
}
