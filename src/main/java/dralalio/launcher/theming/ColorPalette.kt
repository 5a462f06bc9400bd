/*
 * Holds four colour ints and a hand-written kotlinx serializer that maps them to a four-element
 * structure named after the class, used for their JSON form in the preferences.
 */
package dralalio.launcher.theming

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The app's theme colors worked out from the wallpaper or the user's override: the primary accent,
 * the color drawn on it, a dark background tone, and the tint style (0 system accent, 1..8 hue
 * buckets, 9 grayscale). Stored as JSON in the preferences.
 */
data class ColorPalette(
    @JvmField val primary: Int,
    @JvmField val onPrimary: Int,
    @JvmField val background: Int,
    @JvmField val style: Int
) {
    companion object {
        /**
         * JvmStatic lets Java code call ColorPalette.serializer() directly.
         */
        @JvmStatic
        fun serializer(): KSerializer<ColorPalette> = Serializer
    }

    private object Serializer : KSerializer<ColorPalette> {
        /**
         * Element order here fixes the indices 0 to 3 that serialize and deserialize use;
         * reordering one side without the other swaps fields.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("dralalio.launcher.theming.ColorPalette") {
            element<Int>("primary")
            element<Int>("onPrimary")
            element<Int>("background")
            element<Int>("style")
        }

        override fun serialize(encoder: Encoder, value: ColorPalette) {
            // Writes all four fields every time, in index order.
            encoder.encodeStructure(descriptor) {
                encodeIntElement(descriptor, 0, value.primary)
                encodeIntElement(descriptor, 1, value.onPrimary)
                encodeIntElement(descriptor, 2, value.background)
                encodeIntElement(descriptor, 3, value.style)
            }
        }

        /**
         * Fields are read in whatever order the decoder reports them; a field absent from the
         * input keeps 0, so {"style":3} decodes to ColorPalette(0, 0, 0, 3).
         */
        override fun deserialize(decoder: Decoder): ColorPalette = decoder.decodeStructure(descriptor) {
            var primary = 0
            var onPrimary = 0
            var background = 0
            var style = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> primary = decodeIntElement(descriptor, 0)
                    1 -> onPrimary = decodeIntElement(descriptor, 1)
                    2 -> background = decodeIntElement(descriptor, 2)
                    3 -> style = decodeIntElement(descriptor, 3)
                    // DECODE_DONE ends the loop once no elements are left; any index outside 0 to
                    // 3 throws.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw IllegalStateException("Unexpected index $index")
                }
            }
            ColorPalette(primary, onPrimary, background, style)
        }
    }
}
