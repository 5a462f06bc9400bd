/*
 * Holds an amount and a currency code as a value that kotlinx.serialization writes under the short
 * names "a" and "c". The nested serializer encodes the double and the string as elements 0 and 1
 * and decodes them in any order, setting one bit per field it reads. The constructor takes that
 * bit set and throws unless both bits are present, so a decoded instance always has both fields.
 * Equality and hashing cover both fields, with the amount compared by its bit pattern through
 * Double.compare.
 */
package dralalio.launcher.analytics;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.KotlinHelpers;
import app.core.Objects2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class Money {
    public static final Companion Companion = new Companion();
    public final double amount;
    public final String currency;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Two elements are declared, and their order gives the indexes 0 for the amount and 1
            // for the currency used by serialize and deserialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.analytics.Money", INSTANCE, 2);
            generatedDescriptor.addElement("a", false);
            generatedDescriptor.addElement("c", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order of these serializers must match the element order in the descriptor.
            return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, Money value) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            compositeEncoder.encodeDoubleElement(descriptor2, 0, value.amount);
            compositeEncoder.encodeStringElement(descriptor2, 1, value.currency);
            compositeEncoder.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Money) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Money deserialize(Decoder decoder) {
            // Starts from 0.0 and null; these defaults never reach an instance, because the
            // constructor rejects a missing field.
            double d = 0.0;
            int seen = 0;
            String currency = null;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            boolean reading = true;
            while (reading) {
                // Reads until the decoder returns -1, so fields may come in any order, and an
                // index other than 0 or 1 throws.
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    d = compositeDecoder.decodeDoubleElement(descriptor2, 0);
                    // Bit 1 marks the amount and bit 2 the currency; both together give 3.
                    seen |= 1;
                } else if (index == 1) {
                    currency = compositeDecoder.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor2);
            return new Money(seen, d, currency);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public Money(int seen, double d, String str) {
        // Requires both bits: with only "a" present, seen is 1 and 1 & 3 = 1, so the library call
        // throws a missing-field error instead of building the object.
        if (3 == (seen & 3)) {
            this.amount = d;
            this.currency = str;
            return;
        }
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Money)) {
            return false;
        }
        Money money = (Money) other;
        double otherAmount = money.amount;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike the
        // == operator.
        if (Double.compare(this.amount, otherAmount) != 0) {
            return false;
        }
        if (!Objects2.areEqual(this.currency, money.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        // Folds the 64 amount bits into 32 by XOR of the high and low halves and multiplies that
        // by 31 before adding the currency hash; for an amount of 0.0 the bits are all zero, so
        // the hash is just the currency's hash.
        return this.currency.hashCode() + (int) (doubleToLongBits ^ doubleToLongBits >>> 32) * 31;
    }

    @Override
    public final String toString() {
        return "Money(amount=" + this.amount + ", currency=" + this.currency + ")";
    }
}
