/*
 * Translates a wire number into a 1-based constant index through the bits verifier.
 */
package app.core;

/**
 * Maps the wire number of ProtoMessage's bits enum to its 1-based constant index.
 */
public final class EnumNumbers {
    private EnumNumbers() {
    }

    /** The 1-based index of the constant with this wire number, or 0 for an unknown number. */
    public static int fromNumber(int number) {
        // The count is 3, so 0 gives 1 and 2 gives 3, while 3 or -1 gives 0; this leaves 0 to mean
        // unknown.
        return EnumVerifiers.bitsVerifier.isInRange(number) ? number + 1 : 0;
    }
}
