/*
 * Holds the wallpaper's colours and hint flags with a hand-written kotlinx serializer for their
 * JSON form; secondary and tertiary are nullable and use nullable descriptors.
 */
package dralalio.launcher.theming

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The colors taken from the current wallpaper: the primary one, up to two more, and the
 * wallpaper's color hints as flags (bit 1 dark text reads well on it, bit 2 it suits a dark
 * theme). Stored as JSON in the preferences.
 */
data class WallpaperColorPalette(
    @JvmField val primary: Int,
    @JvmField val secondary: Int?,
    @JvmField val tertiary: Int?,
    @JvmField val flags: Int
) {
    companion object {
        @JvmStatic
        fun serializer(): KSerializer<WallpaperColorPalette> = Serializer
    }

    private object Serializer : KSerializer<WallpaperColorPalette> {
        /**
         * Nullable Int serializer whose descriptor marks the two optional colour elements as
         * nullable in the structure.
         */
        private val optionalInt = Int.serializer().nullable

        /**
         * Element order fixes indices 0 to 3, shared by serialize and deserialize.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("dralalio.launcher.theming.WallpaperColorPalette") {
            element<Int>("primary")
            element("secondary", optionalInt.descriptor)
            element("tertiary", optionalInt.descriptor)
            element<Int>("flags")
        }

        override fun serialize(encoder: Encoder, value: WallpaperColorPalette) {
            encoder.encodeStructure(descriptor) {
                encodeIntElement(descriptor, 0, value.primary)
                // A null colour is passed to the encoder as a null element.
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.secondary)
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.tertiary)
                encodeIntElement(descriptor, 3, value.flags)
            }
        }

        /**
         * Fields arrive in any order; a missing primary or flags stays 0 and a missing secondary
         * or tertiary stays null, so input holding only {"primary":5} gives
         * WallpaperColorPalette(5, null, null, 0).
         */
        override fun deserialize(decoder: Decoder): WallpaperColorPalette = decoder.decodeStructure(descriptor) {
            var primary = 0
            var secondary: Int? = null
            var tertiary: Int? = null
            var flags = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> primary = decodeIntElement(descriptor, 0)
                    // Decoded through the nullable wrapper so that a null value is accepted for
                    // this element.
                    1 -> secondary = decodeNullableSerializableElement(descriptor, 1, Int.serializer())
                    2 -> tertiary = decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                    3 -> flags = decodeIntElement(descriptor, 3)
                    // Stops when the decoder reports no further elements; an unknown index throws.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw IllegalStateException("Unexpected index $index")
                }
            }
            WallpaperColorPalette(primary, secondary, tertiary, flags)
        }
    }
}
