/*
 * Renders themed launcher icons. Each glyph drawable from the stroke-width context is tinted, then
 * drawn into a size-by-size square over a solid background colour and a fixed bitmap layer. The
 * tint and background colours are picked once, at construction, from the icon style and the given
 * tint. All instances share the same stroke width.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.builtin.StrokeWidth
import java.util.Random
import np.NPFog

class ThemedIconFactory(
    cntxt: Context,
    style: IconStyle,
    tint: LchColor,
) : DrawableRenderer {
    /**
     * WHITE pairs a light background with a dark grey glyph; BLACK pairs a near-black background
     * with a white glyph.
     */
    private val colorHolder =
        ColorHolder(
            28,
            when (style.styleType) {
                IconStyleType.WHITE -> {
                    val bg = LchColor(1.0, 0.17, 0.0).toArgb()
                    val fg = cntxt.getColor(R.color.grey_dark)
                    ColorScheme(fg, bg, bg)
                }

                IconStyleType.BLACK -> {
                    val bg = LchColor(0.05, 0.17, 0.0).toArgb()
                    ColorScheme(Color.WHITE, bg, bg)
                }

                IconStyleType.THEME_COLORS -> {
                    val bg =
                        if (tint.isNeutral) {
                            // A neutral tint keeps its own chroma and hue, with lightness fixed at
                            // 0.6.
                            tint.copy(lightness = 0.6)
                        } else {
                            val hue = tint.hue
                            // Hues from 60 to 120 inclusive get lightness 0.75 instead of 0.6, so
                            // hue 90 gives LchColor(0.75, 0.17, 90.0).
                            if (hue in 60.0..120.0) {
                                LchColor(0.75, 0.17, hue)
                            } else {
                                LchColor(0.6, 0.17, hue)
                            }
                        }.toArgb()
                    ColorScheme(Color.WHITE, bg, bg)
                }
            },
        )
    /**
     * The background layer is converted to a bitmap once and reused for every icon; a missing
     * drawable throws here.
     */
    private val background = cntxt.getDrawable(NPFog.d(2143161341))!!.toBitmap()
    /**
     * strokeWidth is the companion constant W17.
     */
    private val strokeContext = strokeWidth.getStrokeContext(cntxt)

    private val themedContext = ContextThemeWrapper(cntxt, R.style.IconPackCompleteFill)
    lateinit var random: RenderState
    private val drawScope = AdaptiveDrawScope(13, 0)
    private var lastIconId = -1

    override suspend fun createIcon(
        id: Int,
        packageDrawableName: AbstractIconItem,
        size: Int,
        random: Random,
    ): IconResult {
        val colorScheme = colorHolder.value
        // This throws if the id has no drawable in the stroke context.
        val innerIcon: Drawable = strokeContext.getDrawable(id)!!

        innerIcon.setTint(colorScheme.tint)
        val drawable =
            drawScope.draw(size) { canvas ->
                canvas.drawColor(colorScheme.bg)
                // A null source rect scales the whole bitmap to fill the size-by-size square over
                // the solid colour.
                canvas.drawBitmap(background, null, Rect(0, 0, size, size), null)
                innerIcon.setBounds(0, 0, size, size)
                innerIcon.draw(canvas)
                // This records the most recently drawn id, and only once the draw block has run.
                lastIconId = id
            }

        // The drawable is complete on return, so no callback or progress drawable is needed.
        return IconResult(drawable = drawable, isWaitForCallback = false, waitProgressDrawable = null)
    }

    companion object {
        private val strokeWidth: StrokeWidth = StrokeWidth.W17
    }
}
