/*
 * kotlinx.serialization KSerializer for the NullMarker singleton, shared through INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer of NullMarker: written as a null literal, and read back only from a null literal.
 */
public final class NullMarker_Serializer implements KSerializer<NullMarker> {
    public static final NullMarker_Serializer INSTANCE = new NullMarker_Serializer();

    /**
     * Declared as an enum kind with no elements and built once, when the class loads.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor(
            "app.core.NullMarker", SerialKind.ENUM.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);

    private NullMarker_Serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, NullMarker value) {
        // Every value encodes as null.
        encoder.encodeNull();
    }

    @Override
    public NullMarker deserialize(Decoder decoder) {
        // The not-null check must come first: a present value makes it return true and decoding
        // fails here, and only otherwise is the null consumed.
        if (decoder.decodeNotNullMark()) {
            throw new SerializationException("Expected 'null' literal");
        }
        decoder.decodeNull();
        // Decoding always gives the one shared instance.
        return NullMarker.INSTANCE;
    }
}
