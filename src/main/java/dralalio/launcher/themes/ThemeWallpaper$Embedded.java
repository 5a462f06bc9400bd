/*
 * Holds one file name for an embedded theme wallpaper and carries a kotlinx.serialization
 * serializer that writes and reads it as a one-element structure. The nested $serializer builds a
 * descriptor with a single required string element at index 0. Its deserialize loops over element
 * indexes, keeps the decoded name and a bitmask of seen elements, and passes both to the
 * constructor, which rejects input where the name never appeared. The Companion hands out the
 * shared serializer instance, and equality, hashing and text form all depend on fileName alone.
 */
package dralalio.launcher.themes;

import app.core.AnnotationTarget;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.core.StringUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.ObjectUtils;

import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeWallpaper$Embedded implements AnnotationTarget {
    /**
     * Entry point through which callers obtain the serializer; it holds no state of its own.
     */
    public static final Companion Companion = new Companion();
    public final String fileName;

    /**
     * Deserialize calls this constructor, and seen is the bitmask of elements actually read, so a
     * value of 0 means the input had no fileName and construction fails instead of leaving the
     * field unset.
     */
    public ThemeWallpaper$Embedded(String fileName, int seen) {
        // bit 0 marks fileName as decoded
        if (1 != (seen & 1)) {
            // Reports the missing required element, using the expected mask 1 and the descriptor's
            // element names.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Never reached when throwMissingFieldException throws as its name says; the throw satisfies
            // the compiler's definite-assignment check on the final field.
            throw null;
        }
        this.fileName = fileName;
        new File(fileName);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeWallpaper$Embedded)) {
            return false;
        }
        ThemeWallpaper$Embedded embedded = (ThemeWallpaper$Embedded) o;
        // Only fileName takes part in equality, so two instances with the same name are equal.
        if (!ObjectUtils.areEqual(fileName, embedded.fileName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return fileName.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendField(new StringBuilder("Embedded(fileName="), fileName, ")");
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name uses a dot before Embedded, so encoded data carries that name rather
            // than the Java class name; the 1 is the element count and must match the addElement
            // calls below.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeWallpaper.Embedded",
                    INSTANCE, 1);
            // Passing false marks fileName as required, which is why the constructor demands bit
            // 0.
            desc.addElement("fileName", false);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // One entry per descriptor element, in index order.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final ThemeWallpaper$Embedded deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String fileName = null;
            int decoding = 1;
            int seen = 0;
            // decodeElementIndex yields the next element present in the input, or -1
            // (CompositeDecoder.DECODE_DONE) when the structure ends; a repeated fileName
            // overwrites the earlier value.
            while (decoding != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        // No index other than 0 belongs to this one-element descriptor.
                        throw new UnknownFieldException(index);
                    }
                    fileName = composite.decodeStringElement(descriptor, 0);
                    seen = 1;
                    continue;
                }
                decoding = 0;
            }
            // The structure is closed before the object is built, so the decoder finishes reading
            // even when construction then fails.
            composite.endStructure(descriptor);
            // Validation happens in the constructor: if fileName never arrived, seen is still 0
            // and construction throws.
            return new ThemeWallpaper$Embedded(fileName, seen);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the single element at index 0 inside its own structure, matching the descriptor's
         * index.
         */
        public final void serialize(Encoder encoder, ThemeWallpaper$Embedded embedded) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, embedded.fileName);
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry from the KSerializer interface; a value of another type fails the cast
            // with ClassCastException.
            serialize(encoder, (ThemeWallpaper$Embedded) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
