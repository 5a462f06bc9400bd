/*
 * Equality, hash and text all come from px. For example, two dimensions of 48 are equal, hash to
 * 48 and print as 48. A px of 0 or below throws IllegalArgumentException before the field is set.
 */
package app.core;

/**
 * A size side given in pixels; the value must be positive.
 */
public final class PixelDimension implements Dimension {
    public final int px;

    public PixelDimension(int px) {
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PixelDimension && this.px == ((PixelDimension) other).px);
    }

    @Override
    public int hashCode() {
        return this.px;
    }

    @Override
    public String toString() {
        return String.valueOf(this.px);
    }
}
