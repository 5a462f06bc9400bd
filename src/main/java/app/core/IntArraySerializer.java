/*
 * Serializes int arrays held in IntArrayHolder through the ArrayLikeSerializer template, writing
 * and reading each value as an inline Int element of the shared descriptor. Encoding needs
 * collectionSize and writeContent. Decoding goes through an IntArrayBuilder: toBuilder seeds it
 * from an existing holder, empty gives a zero-length holder, and readElement appends each decoded
 * int at the builder's position.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class IntArraySerializer extends ArrayLikeSerializer {
    /**
     * The single shared instance is built around the library's built-in Int serializer.
     */
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.IntCompanionObject.INSTANCE));

    public IntArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final void writeContent(kotlinx.serialization.encoding.CompositeEncoder encoder, Object content, int size) {
        final IntArrayHolder rep = (IntArrayHolder) content;
        final int[] content0 = rep.values;

        // Only the first size values are written, and size comes from the caller.
        for (int i = 0; i < size; i++) {
            encoder.encodeInlineElement(descriptor, i).encodeInt(content0[i]);
        }
    }

    @Override
    public final int collectionSize(Object content) {
        return ((IntArrayHolder) content).values.length;
    }

    @Override
    public final Object empty() {
        return new IntArrayHolder(new int[0]);
    }

    @Override
    public final Object toBuilder(Object content) {
        IntArrayHolder rep = (IntArrayHolder) content;
        int[] content0 = rep.values;

        IntArrayBuilder builder = new IntArrayBuilder();
        // The builder takes the holder's own array, and position is set to its length so appended
        // elements go after the existing ones; a 3-element array gives position 3.
        builder.buffer = content0;
        builder.position = builder.buffer.length;
        builder.ensureCapacity(10);

        return builder;
    }

    @Override
    public final void readElement(kotlinx.serialization.encoding.CompositeDecoder decoder, int index, Object builder) {
        IntArrayBuilder builder0 = (IntArrayBuilder) builder;

        int value = decoder.decodeInlineElement(descriptor, index).decodeInt();

        ArrayBuilders.growIfNeeded(builder0);
        // After growIfNeeded, position++ yields the slot to fill and advances the count in one
        // step, so a builder at position 3 stores the value at index 3 and moves to 4.
        int offset = builder0.position++;
        builder0.buffer[offset] = value;
    }
}
