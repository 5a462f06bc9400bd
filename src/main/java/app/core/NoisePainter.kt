/*
 * Paints noise onto a square PixelBuffer. pickRegion chooses a square of a noise bitmap, and paint
 * stretches that square over the whole buffer in one colour. It draws several passes with slight
 * offsets and split alpha, so the passes blur together.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import java.util.Random

// A region of a noise bitmap drawn over the whole target in one colour.
class NoiseFill(val bitmap: Bitmap, val color: Int, val region: Rect, val passes: Int)

class NoisePainter(val buffer: PixelBuffer, val size: Int) {
    fun paint(random: Random, antiAlias: Boolean, fill: NoiseFill) {
        val paint = Paint().apply {
            isAntiAlias = antiAlias
            isFilterBitmap = true
            // SRC_IN keeps the bitmap's alpha and replaces its colour with the fill colour.
            colorFilter = PorterDuffColorFilter(fill.color, PorterDuff.Mode.SRC_IN)
            // Alpha is split across passes, so 4 passes draw at 63 each. coerceAtLeast(1) avoids
            // dividing by zero when passes is 0, in which case nothing is drawn.
            alpha = 255 / fill.passes.coerceAtLeast(1)
        }
        val dst = Rect(0, 0, size, size)
        repeat(fill.passes) {
            val src = Rect(fill.region)
            // Each pass shifts the source by -1, 0 or +1 pixel on each axis, which softens the
            // result.
            src.offset(random.nextInt(3) - 1, random.nextInt(3) - 1)
            buffer.canvas.drawBitmap(fill.bitmap, src, dst, paint)
        }
    }

    companion object {
        // A random square of 1/zoomLevel of the bitmap; with ensureVisibility it keeps clear of
        // the edges by minStaleness pixels.
        fun pickRegion(random: Random, bitmap: Bitmap, zoomLevel: Int, minStaleness: Int, ensureVisibility: Boolean): Rect {
            // Example: a 256-pixel-wide bitmap at zoomLevel 4 gives a 64-pixel side. With
            // minStaleness 10 and ensureVisibility, range is 256 - 64 - 20 = 172, so x and y fall
            // in 10..181.
            val side = bitmap.width / zoomLevel
            val margin = if (ensureVisibility) minStaleness else 0
            // At least 1, since nextInt needs a positive bound; y is drawn from the width-based
            // range as well.
            val range = (bitmap.width - side - 2 * margin).coerceAtLeast(1)
            val x = margin + random.nextInt(range)
            val y = margin + random.nextInt(range)
            return Rect(x, y, x + side, y + side)
        }
    }
}
