/*
 * Holds one condition and converts it to and from its three-element form through $serializer.
 * Decoding takes elements in whatever order the format gives, records each in a bit of seen, and
 * fails unless all three arrived; an unknown index fails at once. equals, hashCode and toString
 * cover all three fields, so two conditions with the same values count as equal, for example when
 * lists of them are compared.
 */
package dralalio.launcher.backend.weather.model;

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

/**
 * One weather condition of a forecast point: the condition code (2xx thunderstorm, 3xx drizzle,
 * 5xx rain, 6xx snow, 7xx atmosphere, 800 clear, 80x clouds), its text and its icon code, whose
 * last letter tells day ('d') from night ('n').
 */
public final class WeatherCondition {
    public final int id;
    public final String description;
    public final String icon;

    public WeatherCondition(int id, String description, String icon) {
        this.id = id;
        this.description = description;
        this.icon = icon;
    }

    /** Serializer with three required elements: "id", "description" and "icon". */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes the indices 0 id, 1 description and 2 icon that
            // serialize and deserialize rely on; false marks each one as required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.backend.weather.model.WeatherCondition", INSTANCE, 3);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("description", false);
            generatedDescriptor.addElement("icon", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Indexed like the descriptor: int for id, strings for description and icon.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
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
            WeatherCondition condition = (WeatherCondition) value;
            CompositeEncoder out = encoder.beginStructure(descriptor);
            // All three elements are always written, in index order, so the output holds every
            // required field.
            out.encodeIntElement(descriptor, 0, condition.id);
            out.encodeStringElement(descriptor, 1, condition.description);
            out.encodeStringElement(descriptor, 2, condition.icon);
            out.endStructure(descriptor);
        }

        @Override
        public WeatherCondition deserialize(Decoder decoder) {
            // These defaults last only until decoding; a missing element fails the check below
            // instead of leaving 0 or null in the object.
            int id = 0;
            String description = null;
            String icon = null;
            int seen = 0;
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // Elements may come in any order; each sets its bit in seen.
            while (true) {
                int index = in.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    id = in.decodeIntElement(descriptor, 0);
                    // Bits 1, 2 and 4 stand for id, description and icon; an element sent twice
                    // just sets its bit again, and the later value wins.
                    seen |= 1;
                } else if (index == 1) {
                    description = in.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    icon = in.decodeStringElement(descriptor, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // 7 means all three bits are set. For example, with icon missing seen is 3, and the
            // exception reports which required field is absent.
            if (seen != 7) {
                kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, descriptor);
            }
            return new WeatherCondition(id, description, icon);
        }
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof WeatherCondition)) {
            return false;
        }
        WeatherCondition condition = (WeatherCondition) other;
        // Objects.equals lets a null description or icon compare without throwing.
        return id == condition.id && java.util.Objects.equals(description, condition.description)
                && java.util.Objects.equals(icon, condition.icon);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal conditions give equal hash
        // codes, as hash-based sets and maps need.
        return java.util.Objects.hash(id, description, icon);
    }

    @Override
    public String toString() {
        // For example id 1, description a and icon b print as WeatherCondition(id=1,
        // description=a, icon=b).
        return "WeatherCondition(id=" + id + ", description=" + description + ", icon=" + icon + ")";
    }
}
