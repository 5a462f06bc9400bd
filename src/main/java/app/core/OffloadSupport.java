/*
 * Copies a builder's three offload flags into an immutable value that compares and hashes by all
 * three.
 */
package app.core;

/**
 * How far the device can play a format through audio offload: whether the format is supported at
 * all, plus two secondary attributes that only count when it is.
 */
public final class OffloadSupport {
    public final boolean formatSupported;
    public final boolean secondaryAttrA;
    public final boolean secondaryAttrB;

    /**
     * Reads the flags once, so later changes to the builder do not reach this object.
     */
    public OffloadSupport(OffloadCapabilities builder) {
        this.formatSupported = builder.formatSupported;
        this.secondaryAttrA = builder.secondaryAttrA;
        this.secondaryAttrB = builder.secondaryAttrB;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass test means only an object of this exact class can be equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OffloadSupport that = (OffloadSupport) other;
        // Two values are equal only when all three flags match.
        return formatSupported == that.formatSupported
                && secondaryAttrA == that.secondaryAttrA
                && secondaryAttrB == that.secondaryAttrB;
    }

    @Override
    public int hashCode() {
        // Packs the flags into bits 2, 1 and 0, so each of the eight combinations gets its own
        // hash from 0 to 7; for example true, false, true gives 4 + 0 + 1 = 5.
        return ((formatSupported ? 1 : 0) << 2) + ((secondaryAttrA ? 1 : 0) << 1) + (secondaryAttrB ? 1 : 0);
    }
}
