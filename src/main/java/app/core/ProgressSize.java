/*
 * Immutable value pairing a width and height with a progress value t. Equality compares the three
 * floats with Float.compare, so NaN equals NaN and 0.0 differs from -0.0. hashCode builds on the
 * floats' bit patterns to stay consistent with that.
 */
package app.core;

public final class ProgressSize {
    public final float t;
    public final float width;
    public final float height;

    public ProgressSize(float t, float width, float height) {
        this.t = t;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgressSize)) {
            return false;
        }
        ProgressSize other = (ProgressSize) o;
        if (Float.compare(t, other.t) != 0) {
            return false;
        }
        if (Float.compare(width, other.width) != 0) {
            return false;
        }
        return Float.compare(height, other.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the three bit patterns as ((t*31)+width)*31+height, and int overflow simply
        // wraps around.
        int result = Float.floatToIntBits(t) * 31;
        result = (Float.floatToIntBits(width) + result) * 31;
        return Float.floatToIntBits(height) + result;
    }

    @Override
    public final String toString() {
        return "SizeAtProgress(t=" + t + ", width=" + width + ", height=" + height + ")";
    }
}
