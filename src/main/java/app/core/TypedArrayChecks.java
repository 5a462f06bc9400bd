/*
 * Guard for styled attributes: it fails loudly when an expected attribute is absent, instead of
 * letting a later read fall back to a default.
 */
package app.core;

import android.content.res.TypedArray;

/**
 * Checks on styled attribute arrays before a value is read from them.
 */
public final class TypedArrayChecks {

    private TypedArrayChecks() {
    }

    /** Throws when the attribute at index has no value in the array. */
    public static void checkAttribute(TypedArray typedArray, int index) {
        // hasValue is false for an index whose attribute was not set.
        if (!typedArray.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }
}
