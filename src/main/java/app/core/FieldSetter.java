/*
 * Immutable holder of one field number, stored in a descriptor's property map.
 */
package app.core;

/**
 * The protobuf field number a descriptor's property is written under, as registered in a
 * Descriptor's property map.
 */
public final class FieldSetter {
    public final int tag;

    public FieldSetter(int tag) {
        this.tag = tag;
    }
}
