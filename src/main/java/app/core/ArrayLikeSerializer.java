/*
 * serialize asks the subclass for the size, opens a collection of that size, lets writeContent
 * emit the elements and closes it. deserialize starts a builder from an empty array and reads
 * elements until the decoder is done, then turns the builder back into an array. The descriptor
 * wraps the element serializer's descriptor once, at construction, and both directions share it.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

/**
 * Base of the serializers of primitive arrays: writes the array as a list of its elements and reads
 * it back into a growable {@link PrimitiveArrayBuilder}. Subclasses say how to size, write and read
 * one kind of array.
 */
public abstract class ArrayLikeSerializer implements KSerializer {
    public final SerialDescriptor descriptor;

    public ArrayLikeSerializer(KSerializer primitiveSerializer) {
        this.descriptor = new PrimitiveArrayDescriptor(primitiveSerializer.getDescriptor());
    }

    /** A new array with no elements. */
    public abstract Object empty();

    /** Number of elements of the given array. */
    public abstract int collectionSize(Object array);

    /** A builder holding the elements of the given array, ready to append more. */
    public abstract Object toBuilder(Object array);

    /** Writes the first {@code size} elements of the array. */
    public abstract void writeContent(CompositeEncoder encoder, Object array, int size);

    /** Reads the element at {@code index} and appends it to the builder. */
    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        int size = collectionSize(value);
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        writeContent(composite, value, size);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PrimitiveArrayBuilder builder = (PrimitiveArrayBuilder) toBuilder(empty());
        // startIndex is the builder's length after toBuilder(empty()), so every decoded index is
        // shifted by it and elements land after whatever the builder already holds.
        int startIndex = builder.length();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Formats that know the length up front decode sequentially. Capacity for startIndex +
        // size is reserved once, then indices 0 until size are read in order.
        if (composite.decodeSequentially()) {
            int size = composite.decodeCollectionSize(descriptor);
            builder.ensureCapacity(startIndex + size);
            for (int i = 0; i < size; i++) {
                readElement(composite, startIndex + i, builder);
            }
        } else {
            while (true) {
                int index = composite.decodeElementIndex(descriptor);
                // Otherwise the decoder names each element's index itself, and DECODE_DONE ends
                // the loop.
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                readElement(composite, startIndex + index, builder);
            }
        }
        composite.endStructure(descriptor);
        return builder.toObject();
    }
}
