/*
 * Converts colors between packed ARGB ints and OKLCH. Int.toLchColor undoes the sRGB curve, goes
 * through OKLab and turns a and b into chroma and hue. toArgb runs the other way through linearRgb
 * and encode. A color that falls outside sRGB first goes through a chroma search in toArgb, rather
 * than only having its channels clipped.
 */
package app.core

import kotlin.math.atan2
import kotlin.math.cbrt
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A color in the OKLCH space: perceived lightness (0..1), chroma (0 gray, about 0.37 at most) and
 * hue in degrees. Converting back to sRGB lowers the chroma until the color fits the gamut, so
 * lightness and hue are kept.
 */
data class LchColor(
    @JvmField val lightness: Double,
    @JvmField val chroma: Double,
    @JvmField val hue: Double
) {
    /** Too little chroma for its hue to show. */
    val isNeutral: Boolean get() = chroma < NEUTRAL_CHROMA

    fun withChroma(chroma: Double): LchColor = copy(chroma = chroma)

    /** The same color with its lightness brought into [range]. */
    fun clamp(range: ClosedFloatingPointRange<Double>): LchColor = copy(lightness = lightness.coerceIn(range))

    fun toArgb(): Int {
        if (inGamut(chroma)) return toArgbUnchecked(chroma)
        // Bisection: low only takes chromas that passed inGamut and high only ones that failed.
        // After 24 halvings the gap is chroma/2^24, about 2e-8 for a chroma of 0.37. If even
        // chroma 0 fails, as it does for lightness above 1, low stays 0 and the clamp in encode
        // does the rest.
        var low = 0.0
        var high = chroma
        repeat(24) {
            val mid = (low + high) / 2
            if (inGamut(mid)) low = mid else high = mid
        }
        return toArgbUnchecked(low)
    }

    fun toColor(): Int = toArgb()

    /**
     * Turns hue into a = chroma·cos(hue) and b = chroma·sin(hue), then applies the OKLab inverse:
     * cube the l, m and s values and map them to linear sRGB. The channels it returns may lie
     * below 0 or above 1.
     */
    private fun linearRgb(chroma: Double): DoubleArray {
        val radians = Math.toRadians(hue)
        val a = chroma * cos(radians)
        val b = chroma * sin(radians)
        val l = (lightness + 0.3963377774 * a + 0.2158037573 * b).pow(3)
        val m = (lightness - 0.1055613458 * a - 0.0638541728 * b).pow(3)
        val s = (lightness - 0.0894841775 * a - 1.2914855480 * b).pow(3)
        return doubleArrayOf(
            4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s,
            -1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s,
            -0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s
        )
    }

    /**
     * A channel up to 1e-4 past 0..1 still counts as inside; encode then clamps it into range.
     */
    private fun inGamut(chroma: Double): Boolean =
        linearRgb(chroma).all { it >= -GAMUT_EPSILON && it <= 1.0 + GAMUT_EPSILON }

    private fun toArgbUnchecked(chroma: Double): Int {
        val rgb = linearRgb(chroma)
        val r = encode(rgb[0])
        val g = encode(rgb[1])
        val b = encode(rgb[2])
        return (0xFF shl 24) or (r shl 16) or (g shl 8) or b
    }

    private companion object {
        const val NEUTRAL_CHROMA = 0.02
        const val GAMUT_EPSILON = 1e-4

        fun encode(linear: Double): Int {
            val c = linear.coerceIn(0.0, 1.0)
            // Applies the sRGB transfer curve, linear below 0.0031308 and a 1/2.4 power above.
            // Example: linear 0.5 gives about 0.735, which becomes 188 after scaling.
            val srgb = if (c <= 0.0031308) 12.92 * c else 1.055 * c.pow(1 / 2.4) - 0.055
            return (srgb * 255).roundToInt().coerceIn(0, 255)
        }
    }
}

/** This ARGB color in OKLCH; alpha is dropped. */
fun Int.toLchColor(): LchColor {
    // Inverse of encode: channel 188 gives c ≈ 0.737, which maps back to about 0.5 linear.
    fun decode(channel: Int): Double {
        val c = channel / 255.0
        return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
    }
    val r = decode((this shr 16) and 0xFF)
    val g = decode((this shr 8) and 0xFF)
    val b = decode(this and 0xFF)
    val l = cbrt(0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b)
    val m = cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b)
    val s = cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b)
    // For white, every decoded channel is 1, so l, m and s are about 1. Lightness then comes out
    // about 1, and a and bb about 0, so isNeutral holds.
    val lightness = 0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s
    val a = 1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s
    val bb = 0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s
    val chroma = sqrt(a * a + bb * bb)
    // atan2 gives -180..180 and the next step lifts negatives, so -90 becomes 270 and hue lands in
    // [0, 360). For near-gray colors a and bb are tiny and the hue carries little meaning.
    var hue = Math.toDegrees(atan2(bb, a))
    if (hue < 0) hue += 360.0
    return LchColor(lightness, chroma, hue)
}
