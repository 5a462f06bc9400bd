/*
 * One shared format whose serializers module is the empty one, so nothing is registered for
 * contextual or polymorphic lookup; the private constructor keeps INSTANCE the only instance.
 */
package app.core;

import kotlinx.serialization.SerialFormat;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

// The serial format pricing requests are encoded with.
public final class PricingSerializers implements SerialFormat {
    public static final PricingSerializers INSTANCE = new PricingSerializers();

    private PricingSerializers() {
    }

    @Override
    public SerializersModule getSerializersModule() {
        return SerializersModuleKt.getEmptySerializersModule();
    }
}
