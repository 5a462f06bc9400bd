/*
 * Stores a Timestamp as a single string under the kotlinx.datetime.Instant descriptor name.
 * Serialize turns the wrapped value into a string, and deserialize parses it back with the default
 * formats.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class InstantSerializer implements KSerializer {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    /**
     * A STRING primitive kind means any format sees a bare string, not a structure.
     */
    public static final SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.datetime.Instant", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return TimestampCompanion.parse(decoder.decodeString(), TimestampFormats.DEFAULT);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The object must be a Timestamp, or the cast throws ClassCastException.
        encoder.encodeString(AndroidApiCompat.instantToString(((Timestamp) obj).value));
    }
}
