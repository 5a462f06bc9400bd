/*
 * Serializes and deserializes byte arrays through kotlinx.serialization by supplying byte-level
 * element access to the ArrayLikeSerializer base. Encoding writes the first i bytes one element
 * each. Decoding first wraps an existing array in a ByteArrayBuilder through toBuilder, then
 * appends each decoded byte with readElement, which shares the builder's buffer and position.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class ByteArraySerializer extends ArrayLikeSerializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.ByteCompanionObject.INSTANCE));

    @Override
    public final void writeContent(kotlinx.serialization.encoding.CompositeEncoder encoder, Object obj, int i) {
        byte[] array = (byte[]) obj;
        // Only the first i entries are written, with each byte's array index used as its element
        // index.
        for (int i2 = 0; i2 < i; i2++) {
            byte b = array[i2];
            encoder.encodeByteElement(descriptor, i2, b);
        }
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] array = (byte[]) obj;
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.buffer = array;
        // Position starts at the array's length, so decoded bytes are appended after the existing
        // content rather than overwriting it.
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(kotlinx.serialization.encoding.CompositeDecoder decoder, int index, Object builder) {
        ByteArrayBuilder b = (ByteArrayBuilder) builder;
        byte value = decoder.decodeByteElement(descriptor, index);
        // Growth is requested before the store so that the post-incremented position indexes a
        // slot inside the buffer.
        ArrayBuilders.growIfNeeded(b);
        b.buffer[b.position++] = value;
    }

    public ByteArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
