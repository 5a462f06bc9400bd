/*
 * Kotlinx serializer that writes an UnsignedLong as an inline long under the kotlin.ULong
 * descriptor. serialize takes the wrapper's raw long and encodes it through the inline encoder,
 * and deserialize decodes a long and wraps it again. The stored long is passed through unchanged
 * in both directions.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.LongSerializer;

public final class ULongSerializer implements KSerializer {
    /**
     * One shared instance is enough because the serializer keeps no per-use state.
     */
    public static final ULongSerializer instance = new ULongSerializer();
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.ULong", LongSerializer.INSTANCE);

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not an UnsignedLong fails this cast with ClassCastException.
        long j = ((UnsignedLong) value).value;
        Encoder inlineEncoder = encoder.encodeInline(getDescriptor());
        inlineEncoder.encodeLong(j);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Decoder inlineDecoder = decoder.decodeInline(getDescriptor());
        long j = inlineDecoder.decodeLong();
        return new UnsignedLong(j);
    }
}
