/*
 * Wraps a single map so it can be written and read with kotlinx.serialization under the field name
 * "values". The nested serializer holds one shared descriptor and uses the lazily built map
 * serializer in $childSerializers both to encode and to decode the field. Decoding loops over
 * element indexes, records which fields arrived in a bit set, and hands that set to the
 * constructor, which refuses to build an instance when the field is absent. Equality, hash and
 * text output depend only on the wrapped map.
 */
package dralalio.launcher.analytics;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import app.core.ProviderFactory;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.core.CoroutineBuilders;
import kotlin.Lazy;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.KotlinHelpers;
import app.core.Objects2;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class KeyEventRevenueMap {
    public static final Companion Companion = new Companion();
    /**
     * Builds the map serializer on first use and then reuses it, so childSerializers, serialize
     * and deserialize all share one instance.
     */
    public static final Lazy[] $childSerializers = {CoroutineBuilders.lazy(2, new ProviderFactory(24))};
    public final Map internalMap;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name and the element count of 1 must match the single element added below
            // and the single index the decoder accepts.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.analytics.KeyEventRevenueMap", INSTANCE, 1);
            generatedDescriptor.addElement("values", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) KeyEventRevenueMap.$childSerializers[0].getValue()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, KeyEventRevenueMap value) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            // Writes the map as element 0; the index must match the position of "values" in the
            // descriptor.
            compositeEncoder.encodeSerializableElement(descriptor2, 0, (KSerializer) KeyEventRevenueMap.$childSerializers[0].getValue(), value.internalMap);
            compositeEncoder.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (KeyEventRevenueMap) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KeyEventRevenueMap deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            Lazy[] childSerializers = KeyEventRevenueMap.$childSerializers;
            Map map = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // An index of -1 means the decoder has no more elements; any index other than 0 is
                // rejected as an unknown field.
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    // Passes the map read so far as the previous value, so a repeated field is
                    // decoded with the earlier result available to the serializer.
                    map = (Map) compositeDecoder.decodeSerializableElement(descriptor2, 0, (KSerializer) childSerializers[0].getValue(), map);
                    // Bit 0 records that "values" was seen; the constructor checks this bit.
                    seen |= 1;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            return new KeyEventRevenueMap(seen, map);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public KeyEventRevenueMap(int seen, Map map) {
        // Builds the object only when bit 0 of seen is set; otherwise the library call throws a
        // missing-field error naming the descriptor, and the throw after it only satisfies the
        // compiler's need for the branch to end.
        if (1 == (seen & 1)) {
            this.internalMap = map;
            return;
        }
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyEventRevenueMap)) {
            return false;
        }
        KeyEventRevenueMap otherMap = (KeyEventRevenueMap) other;
        if (!Objects2.areEqual(this.internalMap, otherMap.internalMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the map directly, so this throws if the map is null.
        return this.internalMap.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEventRevenueMap(internalMap=" + this.internalMap + ")";
    }
}
