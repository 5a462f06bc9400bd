/*
 * Describes one wallpaper collection by three required strings, id, path and thumb, and supplies a
 * kotlinx.serialization serializer that maps them to elements 0, 1 and 2 of one structure.
 * Deserialize reads elements in whatever order the decoder yields them, sets one bit per element
 * in a seen mask, and hands the mask with the values to the constructor. The constructor fails
 * unless all three bits are set. Serialize always writes all three in index order. Equality,
 * hashing and text form use the full triple, and the Companion exposes the one shared serializer.
 */
package dralalio.launcher.themes;

import app.core.AnnotationTarget;
import app.core.DialogMessages;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.core.StringUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.ObjectUtils;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeWallpaper$WallpaperCollection implements AnnotationTarget {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String path;
    public final String thumb;

    /**
     * Example: input with only id and thumb gives seen = 1 | 4 = 5; 5 & 7 is 5, not 7, so the path
     * element is reported missing.
     */
    public ThemeWallpaper$WallpaperCollection(int seen, String id, String path, String thumb) {
        // bits 0..2 mark id, path and thumb as decoded
        if (7 != (seen & 7)) {
            // 7 is the mask of all required elements, binary 111, and the descriptor supplies
            // their names for the error.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Not reached if throwMissingFieldException throws; it lets the final fields count as
            // assigned.
            throw null;
        }
        this.id = id;
        this.path = path;
        this.thumb = thumb;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeWallpaper$WallpaperCollection)) {
            return false;
        }
        ThemeWallpaper$WallpaperCollection collection = (ThemeWallpaper$WallpaperCollection) o;
        // Fields are compared in the order id, path, thumb, and the first mismatch returns false.
        String s = collection.id;
        if (!ObjectUtils.areEqual(id, s)) {
            return false;
        }
        if (!ObjectUtils.areEqual(path, collection.path)) {
            return false;
        }
        if (!ObjectUtils.areEqual(thumb, collection.thumb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, folds in path through DialogMessages.hashWith with the
        // same factor, then adds thumb's hash; these are the same three fields equals compares.
        int result = id.hashCode() * 31;
        int combined = DialogMessages.hashWith(path, result, 31);
        return thumb.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // Lists all three fields in declaration order.
        return StringUtils.appendField(new StringBuilder("WallpaperCollection(id=").append(id)
                .append(", path=").append(path).append(", thumb="), thumb, ")");
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // 3 is the element count and must equal the number of addElement calls; element
            // indexes follow the call order below.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeWallpaper.WallpaperCollection",
                    INSTANCE, 3);
            // Each false marks an element as required, matching the mask 7 checked in the
            // constructor.
            desc.addElement("id", false);
            desc.addElement("path", false);
            desc.addElement("thumb", false);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Index i holds the serializer for element i; all three elements are plain strings.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSer = StringSerializer.INSTANCE;
            serializers[0] = stringSer;
            serializers[1] = stringSer;
            serializers[2] = stringSer;
            return serializers;
        }

        @Override
        public final ThemeWallpaper$WallpaperCollection deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String id = null;
            String path = null;
            String thumb = null;
            int decoding = 1;
            int seen = 0;
            while (decoding != 0) {
                // Returns -1 when no elements remain; any index above 2 is rejected with
                // UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            // A repeated element overwrites the earlier value, and OR-ing its bit
                            // leaves the mask unchanged on repeats.
                            thumb = composite.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        path = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    id = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                decoding = 0;
            }
            composite.endStructure(descriptor);
            // Any missing field is still null here, and the constructor's mask check stops such a
            // partial object from being built.
            return new ThemeWallpaper$WallpaperCollection(seen, id, path, thumb);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes every element each time, since none is optional.
         */
        public final void serialize(Encoder encoder, ThemeWallpaper$WallpaperCollection collection) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, collection.id);
            composite.encodeStringElement(descriptor, 1, collection.path);
            composite.encodeStringElement(descriptor, 2, collection.thumb);
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry from the KSerializer interface; a value of another type fails the cast
            // with ClassCastException.
            serialize(encoder, (ThemeWallpaper$WallpaperCollection) o);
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
