/*
 * Each instance stores one count and checks numbers against the half-open range from 0 up to
 * count; the four shared instances all use 3.
 */
package app.core;

/**
 * Range checks for the enum fields of the generated messages, handed out in their message info:
 * a verifier accepts the wire numbers 0 up to {@link #count} - 1 that its enum declares.
 */
public final class EnumVerifiers {
    /** ProtoMessage's bits enum. */
    public static final EnumVerifiers bitsVerifier = new EnumVerifiers(3);
    /** ProtoMessage's status enum (numbers 0, 1, 2). */
    public static final EnumVerifiers statusVerifier = new EnumVerifiers(3);
    /** ValueMessage's value enum. */
    public static final EnumVerifiers VALUE_VERIFIER = new EnumVerifiers(3);
    /** PayloadMessage's version enum. */
    public static final EnumVerifiers VERSION_VERIFIER = new EnumVerifiers(3);

    public final int count;

    public EnumVerifiers(int count) {
        this.count = count;
    }

    public boolean isInRange(int number) {
        // With count 3, -1 and 3 are rejected while 0, 1 and 2 are accepted.
        return number >= 0 && number < count;
    }
}
