/*
 * Holds a theme's five settings, a wallpaper value, three strings and an int clock font, together
 * with a kotlinx.serialization serializer for them. The $serializer static block builds a
 * five-element descriptor whose order fixes the element indices. serialize writes the elements by
 * those indices. deserialize accepts them in any order and sets one bit per index in a mask, which
 * the constructor checks before it assigns the final fields. equals, hashCode and toString all
 * cover the same five fields.
 */
package dralalio.launcher.themes;

import app.core.AnnotationTarget;
import app.core.CoroutineLauncher3;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.DialogMessages;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import app.core.ObjectUtils;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.core.ServiceProviderFactory;
import app.core.StringUtils;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeDefinition {
    /**
     * Static entry point through which callers obtain the serializer.
     */
    public static final Companion Companion = new Companion();
    // Per-field serializers; only the wallpaper field needs a custom one.
    public static final Lazy[] fieldSerializers = {
            CoroutineLauncher3.createLazy(2, new ServiceProviderFactory(20)),
            null,
            null,
            null,
            null
    };
    /**
     * Wallpaper is the only field encoded through the lazily created serializer in
     * fieldSerializers[0]; the other four use built-in string and int serializers.
     */
    public final AnnotationTarget wallpaper;
    public final String themeColor;
    public final String nldConfig;
    public final String font;
    public final int clockFont;

    /**
     * seen0 holds one bit per descriptor index, and 31 is binary 11111, one bit for each of the
     * five fields. For example, input without font (index 3, bit 8) gives a mask of 23, and 23 &
     * 31 is not 31, so the missing-field exception is thrown.
     */
    public ThemeDefinition(int seen0, AnnotationTarget wallpaper, String themeColor,
                           String nldConfig,
                           String font,
                           int clockFont) {
        // All five fields are required.
        if ((seen0 & 31) != 31) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 31, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this line only ends the branch so the final fields
            // are never left unassigned.
            throw null;
        } else {
            this.wallpaper = wallpaper;
            this.themeColor = themeColor;
            this.nldConfig = nldConfig;
            this.font = font;
            this.clockFont = clockFont;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemeDefinition)) {
            return false;
        } else {
            ThemeDefinition definition = (ThemeDefinition) other;
            // Fields are compared in declaration order and the method returns at the first
            // mismatch; clockFont is compared as a plain int.
            if (!ObjectUtils.equal(this.wallpaper, definition.wallpaper)) {
                return false;
            } else if (!ObjectUtils.equal(this.themeColor, definition.themeColor)) {
                return false;
            } else if (!ObjectUtils.equal(this.nldConfig, definition.nldConfig)) {
                return false;
            } else if (!ObjectUtils.equal(this.font, definition.font)) {
                return false;
            } else {
                return this.clockFont == definition.clockFont;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from wallpaper's own hash, passes the running value and 31 to combineHash for
        // each string in turn, then adds clockFont.
        int result = this.wallpaper.hashCode();
        result = DialogMessages.combineHash(this.themeColor, result * 31, 31);
        result = DialogMessages.combineHash(this.nldConfig, result, 31);
        result = DialogMessages.combineHash(this.font, result, 31);
        return result + this.clockFont;
    }

    @Override
    public final String toString() {
        // The output has the form ThemeDefinition(wallpaper=..., themeColor=..., nldConfig=...,
        // font=..., clockFont=...).
        StringBuilder builder = new StringBuilder("ThemeDefinition(wallpaper=");
        builder.append(this.wallpaper);
        builder.append(", themeColor=");
        builder.append(this.themeColor);
        builder.append(", nldConfig=");
        builder.append(this.nldConfig);
        builder.append(", font=");
        builder.append(this.font);
        builder.append(", clockFont=");
        return StringUtils.appendAndBuild(builder, this.clockFont, ")");
    }

    public static final class Companion {
        /**
         * Returns the shared singleton rather than a new serializer.
         */
        public final KSerializer serializer() {
            return ThemeDefinition.$serializer.INSTANCE;
        }
    }

    public final static class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned first because the descriptor's constructor takes the serializer
            // itself.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The order of addElement calls sets indices 0 to 4, which serialize, deserialize and
            // the seen mask all rely on. The false flag marks each element as not optional, so all
            // five bits are required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeDefinition", serializer, 5);
            serialDescriptor.addElement("wallpaper", false);
            serialDescriptor.addElement("themeColor", false);
            serialDescriptor.addElement("nldConfig", false);
            serialDescriptor.addElement("font", false);
            serialDescriptor.addElement("clockFont", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries follow descriptor index order. Slot 0 reads the lazy, so the wallpaper
            // serializer is created on first use.
            KSerializer[] serializers = new KSerializer[5];
            serializers[0] = (KSerializer) fieldSerializers[0].getValue();
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = StringSerializer.INSTANCE;
            serializers[3] = StringSerializer.INSTANCE;
            serializers[4] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final ThemeDefinition deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // Every element read happens between beginStructure and endStructure on this same
            // descriptor.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = fieldSerializers;
            // Locals start as null or 0. Any field that never arrives keeps that value, and the
            // constructor's mask check rejects the result.
            String font = null;
            Object nldConfig = null;
            String themeColor = null;
            AnnotationTarget wallpaper = null;
            int clockFont = 0;
            int seenMask = 0;
            boolean reading = true;

            while (reading) {
                // decodeElementIndex returns -1 when no elements remain, and the format decides
                // the order, so each index is handled wherever it appears. A repeated index
                // overwrites the earlier value and sets its bit again.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index outside 0 to 4 stops decoding with
                                        // UnknownFieldException.
                                        throw new UnknownFieldException(index);
                                    }

                                    clockFont = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                                    seenMask |= 16;
                                } else {
                                    font = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                                    seenMask |= 8;
                                }
                            } else {
                                nldConfig = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                                seenMask |= 4;
                            }
                        } else {
                            themeColor = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                        }
                    } else {
                        // The current wallpaper value is passed as the previous value for this
                        // element.
                        wallpaper = (AnnotationTarget) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), wallpaper);
                        seenMask |= 1;
                    }
                } else {
                    reading = false;
                }
            }

            // The structure is closed before the constructor validates the mask.
            compositeDecoder.endStructure(serialDescriptor);
            return new ThemeDefinition(seenMask, wallpaper, themeColor, (String) nldConfig, font, clockFont);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * All five elements are written on every call and in index order, since none of them is
         * optional.
         */
        public final void serialize(Encoder encoder, ThemeDefinition value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = fieldSerializers;
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), value.wallpaper);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.themeColor);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.nldConfig);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.font);
            compositeEncoder.encodeIntElement(serialDescriptor, 4, value.clockFont);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ThemeDefinition) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
