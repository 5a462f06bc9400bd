/*
 * Pairs a value with a kind, comparing both fields and hashing by their packed int.
 */
package app.core;

public final class PackedId {
    public static final PackedIdFactory Companion = new PackedIdFactory();

    public final int value;

    public final int kind;

    public PackedId(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    // The kind sits in the top byte, the value below it.
    public final int packedValue() {
        // E.g. kind 2, value 5 gives 33554432 + 5 = 33554437; a value of 2^24 or more spills into
        // the kind byte.
        return (this.kind << 24) + this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackedId)) {
            return false;
        }
        PackedId otherId = (PackedId) other;
        if (this.value != otherId.value) {
            return false;
        }
        if (this.kind != otherId.kind) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal ids share both fields, so their hashes match; different pairs may still collide.
        return packedValue();
    }

    @Override
    public final String toString() {
        return String.valueOf(this.kind) + ", sub=" + this.value + ')';
    }
}
