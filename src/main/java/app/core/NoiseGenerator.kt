/*
 * Value noise: invoke maps a pixel to an opaque grey colour by hashing the four grid corners
 * around its scaled position and blending them along a smoothstep curve. The same inputs always
 * give the same colour, and each zOffset gives its own pattern.
 */
package app.core

import kotlin.math.floor

// Smooth value noise as opaque grey pixels; offsets scale x and y, zOffset picks the layer.
class NoiseGenerator(val xOffset: Double, val yOffset: Double, val zOffset: Int) {
    private fun hash(x: Int, y: Int): Double {
        // Int multiplication wraps on overflow as part of the mixing. The shifts and xors spread
        // high bits down before the low 16 bits are kept and scaled to 0..1.
        var h = x * 374761393 + y * 668265263 + zOffset * 1274126177
        h = (h xor (h ushr 13)) * 1274126177
        return ((h xor (h ushr 16)) and 0xffff) / 65535.0
    }

    /**
     * Smoothstep is flat at 0 and 1, so neighbouring cells join without creases; smooth(0.6) =
     * 0.648.
     */
    private fun smooth(t: Double) = t * t * (3 - 2 * t)

    operator fun invoke(x: Int, y: Int): Long {
        // With xOffset 0.01, x = 10 lands at 1.6, which is cell 1 with a fraction of 0.6.
        val fx = x * xOffset * 16
        val fy = y * yOffset * 16
        val ix = floor(fx).toInt()
        val iy = floor(fy).toInt()
        val tx = smooth(fx - ix)
        val ty = smooth(fy - iy)
        val top = hash(ix, iy) + (hash(ix + 1, iy) - hash(ix, iy)) * tx
        val bottom = hash(ix, iy + 1) + (hash(ix + 1, iy + 1) - hash(ix, iy + 1)) * tx
        val v = ((top + (bottom - top) * ty) * 255).toInt().coerceIn(0, 255)
        // Same value in red, green and blue under full alpha: v = 128 gives 0xFF808080.
        return (0xff000000L or (v.toLong() shl 16) or (v.toLong() shl 8) or v.toLong())
    }
}
