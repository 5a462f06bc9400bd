package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

// Descriptor of the JsonLiteral element kind of a JSON element.
public final class LiteralDefaults {
    public static final SerialDescriptor DEFAULT = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "kotlinx.serialization.json.JsonLiteral", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    private LiteralDefaults() {
    }
}
