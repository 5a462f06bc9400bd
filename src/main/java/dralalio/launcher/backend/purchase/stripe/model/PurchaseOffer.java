/*
 * Maps a licence offer between its serialized form and Java fields through $serializer. Only price
 * is required; alternativePrice and the trial day count may be absent. The trial is held as a
 * FreeTrial object but travels as a plain int named freeTrialDays, so encoding unwraps its value
 * and decoding rebuilds it only for a positive count.
 */
package dralalio.launcher.backend.purchase.stripe.model;

import app.core.FreeTrial;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

// A licence offer from the store backend: its price, optional alternative price and trial days.
public final class PurchaseOffer {
    public final String price;
    public final String alternativePrice;
    /**
     * Null means no trial, and the serializer then writes no freeTrialDays element.
     */
    public final FreeTrial freeTrial;

    public PurchaseOffer(String price, String alternativePrice, FreeTrial freeTrial) {
        this.price = price;
        this.alternativePrice = alternativePrice;
        this.freeTrial = freeTrial;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes the indices 0, 1 and 2 used in serialize and
            // deserialize; the true flags mark the two optional elements.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer", INSTANCE, 3);
            d.addElement("price", false);
            d.addElement("alternativePrice", true);
            d.addElement("freeTrialDays", true);
            descriptor = d;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Same order as the descriptor; the third is an int because the trial is sent as its
            // day count.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            PurchaseOffer offer = (PurchaseOffer) value;
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeStringElement(descriptor, 0, offer.price);
            // Optional elements are left out rather than written as null.
            if (offer.alternativePrice != null) out.encodeStringElement(descriptor, 1, offer.alternativePrice);
            if (offer.freeTrial != null) out.encodeIntElement(descriptor, 2, offer.freeTrial.value);
            out.endStructure(descriptor);
        }

        @Override
        public PurchaseOffer deserialize(Decoder decoder) {
            String price = null;
            String alternativePrice = null;
            // Starts at 0, so an absent freeTrialDays decodes as no trial.
            int trialDays = 0;
            int seen = 0;
            CompositeDecoder in = decoder.beginStructure(descriptor);
            while (true) {
                int index = in.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    price = in.decodeStringElement(descriptor, 0);
                    // Only price sets a bit in seen, since it is the only required element; the
                    // optional ones are not tracked.
                    seen |= 1;
                } else if (index == 1) {
                    alternativePrice = in.decodeStringElement(descriptor, 1);
                } else if (index == 2) {
                    trialDays = in.decodeIntElement(descriptor, 2);
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // Any value other than 1 means price never arrived, and decoding fails with the
            // missing field named from the descriptor.
            if (seen != 1) {
                kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
            }
            // A count of 0 or below gives a null trial: freeTrialDays 7 becomes new FreeTrial(7),
            // while a trial encoded with 0 days reads back as no trial.
            return new PurchaseOffer(price, alternativePrice, trialDays > 0 ? new FreeTrial(trialDays) : null);
        }
    }
}
