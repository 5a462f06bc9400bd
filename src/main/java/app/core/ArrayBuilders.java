/*
 * Growing to length plus one before each append lets a builder take one more element without
 * checking capacity itself.
 */
package app.core;

/**
 * Helpers shared by the primitive array builders.
 */
public final class ArrayBuilders {

    private ArrayBuilders() {
    }

    /** Makes room for one more element at the builder's current length. */
    public static void growIfNeeded(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity(builder.length() + 1);
    }
}
