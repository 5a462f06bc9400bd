/*
 * Builds a layered launcher icon by loading the app's colors, tinting its drawable and painting a
 * background bitmap from noise. The noise bitmap is cached in cachedNoise across calls and rebuilt
 * only when it is missing or narrower than drawSize. The shared pixelBuffer canvas is pointed at
 * each new bitmap, painted, then detached.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Random

/**
* Renders a tinted icon over a background painted from a cached noise bitmap.
*/
class NoiseDrawableRenderer(context: Context, noise: IconRenderResources) : DrawableRenderer {
    companion object

    private val context = noise.strokes.getStrokeContext(context)
    private val source = noise.source

    // Noise is generated once and reused.
    var cachedNoise: Bitmap? = null

    // Holds the shared canvas that each bitmap is drawn through.
    private val pixelBuffer = PixelBuffer(13, 0)

    override suspend fun renderDrawable(
        drawableId: Int,
        appIdentifier: ObjectFunction,
        drawSize: Int,
        random: Random
    ): LayeredIcon {
        val info = source.loadColors(appIdentifier)
        val icon = context.getDrawable(drawableId)

        // Create noise once, and again when the cached one is too small.
        var noiseBitmap = cachedNoise
        if (noiseBitmap == null || noiseBitmap.width < drawSize) {
            // The noise side is 4.5 times the draw size, so drawSize 100 gives d = 450 and any
            // later drawSize up to 450 reuses the cache.
            val d = (drawSize * 3 * 1.5f).toInt()
            // Holds 1/d (1/450 in that case), which scales both generator offsets.
            val maxDrawSize = 1.0 / d

            val noiseX = NoiseGenerator(
                xOffset = maxDrawSize * 60.0,
                yOffset = maxDrawSize * 3.9000000000000004,
                zOffset = 1
            )

            val bmp = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888)
            val range = 0 until d
            val pixels = IntArray(d * d)
            val pairwise = range.flatMap { x ->
                range.map { y -> x to y }
            }

            // Because x is the outer loop, index i equals x*d + y, and setPixels then reads the
            // array with stride d.
            pairwise.forEachIndexed { i, (x: Int, y: Int) ->
                pixels[i] = noiseX(x, y).toInt()
            }
            bmp.setPixels(pixels, 0, d, 0, 0, d, d)
            noiseBitmap = bmp
            cachedNoise = bmp
        }

        icon.applyTint(info.foregroundColor)

        val bitmap = Bitmap.createBitmap(drawSize, drawSize, Bitmap.Config.ARGB_8888)
        val canvas = pixelBuffer.canvas as Canvas
        // The canvas must target the new bitmap before the background color and noise are drawn.
        canvas.setBitmap(bitmap)
        val painter = NoisePainter(pixelBuffer, drawSize)

        val iconRadius = NoisePainter.pickRegion(
            random,
            noiseBitmap,
            zoomLevel = 3,
            minStaleness = 3,
            ensureVisibility = true
        )
        canvas.drawColor(info.backgroundColor)
        painter.paint(
            random,
            true,
            NoiseFill(noiseBitmap, info.noiseColor, iconRadius, 4)
        )

        // This runs after painting, so the returned bitmap is no longer held by the canvas that
        // later calls reuse.
        canvas.setBitmap(null) // Detach the bitmap from the shared canvas.

        val roundedBitmap = BitmapLayer(bitmap)
        val flatSelection = DrawableLayer(icon, 0.62f)

        return LayeredIcon(
            roundedBitmap,
            flatSelection,
            false
        )
    }
}
