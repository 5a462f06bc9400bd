/*
 * Provides the serializer for an empty request body. The descriptor has zero elements, so encoding
 * writes an empty structure, and decoding reads one and always yields a fresh instance. Callers
 * get it through Companion.serializer(), which hands out the one shared Serializer.
 */
package dralalio.launcher.backend.purchase.stripe.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Request for the store backend's pricing overview; it carries no fields of its own.
public final class PricingOverviewRequest {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<PricingOverviewRequest> serializer() {
            return Serializer.INSTANCE;
        }
    }

    static final class Serializer implements KSerializer<PricingOverviewRequest> {
        static final Serializer INSTANCE = new Serializer();
        /**
         * Zero elements and no owning serializer are declared, so formats write this type as an
         * empty object.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                "dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest", null, 0);

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PricingOverviewRequest value) {
            // The structure is opened and closed at once with nothing written between, so JSON
            // output is {}.
            encoder.beginStructure(descriptor).endStructure(descriptor);
        }

        @Override
        public PricingOverviewRequest deserialize(Decoder decoder) {
            // The structure is still opened and closed so the decoder consumes the empty object;
            // no element index is read.
            CompositeDecoder in = decoder.beginStructure(descriptor);
            in.endStructure(descriptor);
            return new PricingOverviewRequest();
        }
    }
}
