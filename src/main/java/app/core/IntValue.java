/*
 * Immutable int wrapper with value-based equality, plus two static helpers: one packs two codes
 * into one value and one loads image data into an ImageView.
 */
package app.core;

/**
 * Immutable holder of one int setting or code.
 */
public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    /** Packs two 16-bit codes into one value. */
    public static IntValue kind(int first, int second) {
        // first fills the high 16 bits and the masked second fills the low ones, so kind(2, 5) is
        // 0x20005. A negative second such as -1 becomes 0xffff instead of setting the high bits.
        return new IntValue((first << 16) | (second & 0xffff));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntValue && ((IntValue) other).value == value;
    }

    @Override
    public int hashCode() {
        // The value is its own hash, which keeps hashCode consistent with equals.
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /** Loads data into the view; configure may adjust the request first. Kind, placeholder, ratio and mask are hints. */
    public static ImageResult loadInto(android.widget.ImageView view, Object data, int kind, Object placeholder,
            Float aspectRatio, ObjectFunction configure, int mask) {
        ImageRequestBuilder request = new ImageRequestBuilder(view.getContext()).target(view);
        request.data = data;
        if (configure != null) {
            configure.apply(request);
        }
        // Runs the request through the loader for the view's context and wraps the resulting
        // image.
        return new ImageResult(ImageLoaders.get(view.getContext()).execute(request).image, false, null);
    }
}
