/*
 * Builds app icons for each icon style by loading a glyph drawable by resource id and placing it,
 * tinted, over a background. Every renderer picks a Context to load the glyph from and a
 * ColorTriple, then passes both to layered. That helper tints the glyph with the primary colour
 * and wraps it with the background in a LayeredIcon. The PaletteRenderer family takes its context
 * and colours from a StrokeSpec. MixedRenderer, StickerRenderer and DynamicRenderer read mutable
 * fields that have to be set before renderDrawable runs; while a field they need is null they
 * return null.
 */
package app.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import java.util.Random

// The stroke-glyph renderers IconRenderer picks from.
private fun layered(glyph: Drawable?, colors: ColorTriple, background: Drawable = ColorDrawable(colors.background)): LayeredIcon? {
    // A glyph id that resolves to no drawable gives no icon at all, rather than a bare background.
    glyph ?: return null
    glyph.applyTint(colors.primary)
    return LayeredIcon(background, DrawableLayer(glyph, 0.62f), false)
}

/**
 * Loads the glyph through the spec's stroke context and asks the spec's colour source for the
 * colours of this app. Both are resolved on every call, so a change to the spec shows on the next
 * render.
 */
open class PaletteRenderer(val context: Context, val spec: StrokeSpec) : DrawableRenderer {
    override suspend fun renderDrawable(drawableId: Int, appIdentifier: ObjectFunction, drawSize: Int, random: Random): Any? =
        layered(spec.getStrokeContext(context).getDrawable(drawableId), spec.source.loadColors(appIdentifier))
}

/**
 * Adds nothing to PaletteRenderer; the style differs only through the StrokeSpec it is given. The
 * same holds for StrokeIconRenderer and OutlineChromaRenderer.
 */
class MaterialRenderer(context: Context, spec: StrokeSpec) : PaletteRenderer(context, spec)

class StrokeIconRenderer(context: Context, spec: StrokeSpec) : PaletteRenderer(context, spec)

class WatercolorRenderer(context: Context, spec: StrokeSpec) : PaletteRenderer(context, spec) {
    companion object {
        /**
         * Derives three colours from one hue, at lightness and chroma 0.35/0.12, 0.9/0.06 and
         * 0.96/0.03. The second and third are turned 40 and 200 degrees round the hue circle, and
         * the modulo keeps the hue in 0–360. For example, hue 340 gives hues 340, 20 and 180.
         */
        fun pleinAirColors(lch: LchColor): ColorTriple = ColorTriple(
            LchColor(0.35, 0.12, lch.hue).toArgb(),
            LchColor(0.9, 0.06, (lch.hue + 40) % 360).toArgb(),
            LchColor(0.96, 0.03, (lch.hue + 200) % 360).toArgb()
        )
    }
}

class OutlineChromaRenderer(context: Context, spec: StrokeSpec) : PaletteRenderer(context, spec)

class OutlineRenderer(val context: Context, val config: OutlineConfig, val lch: LchColor) : DrawableRenderer {
    /**
     * Ignores any spec and loads the glyph straight from its own context. The first colour is the
     * configured chroma and hue at lightness 0.3, the second is 0, and the third is white.
     */
    override suspend fun renderDrawable(drawableId: Int, appIdentifier: ObjectFunction, drawSize: Int, random: Random): Any? =
        layered(context.getDrawable(drawableId), ColorTriple(LchColor(0.3, lch.chroma, lch.hue).toArgb(), 0, android.graphics.Color.WHITE))
}

class MixedRenderer : DrawableRenderer {
    var drawScope: StrokeDrawScope? = null
    var wallpaperColor = 0
    var darkWallpaper = false
    var filled = false
    var tintColor = 0
    var fillContext: Context? = null

    override suspend fun renderDrawable(drawableId: Int, appIdentifier: ObjectFunction, drawSize: Int, random: Random): Any? {
        // When filled is set and fillContext is not null, that context is used. Otherwise, or when
        // fillContext is null, the draw scope's stroke context is used. If neither is available
        // the result is null, so a filled renderer without a fill context quietly falls back to
        // strokes.
        val context = (if (filled) fillContext else null) ?: drawScope?.strokeContext ?: return null
        return layered(context.getDrawable(drawableId), ColorTriple(wallpaperColor, 0, tintColor))
    }
}

class StickerRenderer : DrawableRenderer {
    var paint: StickerPaint? = null
    var stampStrokeContext: Context? = null
    var fillContext: Context? = null
    var strokeContext: Context? = null
    var effect: StrokeEffect? = null

    override suspend fun renderDrawable(drawableId: Int, appIdentifier: ObjectFunction, drawSize: Int, random: Random): Any? {
        // Both the fill context and the paint are required. The colours can differ per app,
        // because AppColors shades them from the app's own icon.
        val context = fillContext ?: return null
        val paint = paint ?: return null
        val colors = paint.colors(appIdentifier)
        // A paint with its own background drawable, such as TexturePaint, supplies it. Paints
        // without one, such as GradientMap, get a solid fill of the colours' background.
        return layered(context.getDrawable(drawableId), colors, paint.background() ?: ColorDrawable(colors.background))
    }
}

class DynamicRenderer : DrawableRenderer {
    var drawScope: StrokeDrawScope? = null
    var background: PaletteSource? = null
    var effect: StrokeEffect? = null
    var tintedDrawable: Drawable? = null

    override suspend fun renderDrawable(drawableId: Int, appIdentifier: ObjectFunction, drawSize: Int, random: Random): Any? {
        // Renders only once both the draw scope and the background colour source are set; the
        // colour source may also return null for an app, which also gives no icon.
        val scope = drawScope ?: return null
        val colors = background?.loadColors(appIdentifier) ?: return null
        return layered(scope.strokeContext.getDrawable(drawableId), colors)
    }
}

// Used when no style applies: renders nothing, so callers fall back.
class DefaultRenderer : DrawableRenderer {
    /**
     * Returns null for every drawable id, whatever arguments it gets.
     */
    override suspend fun renderDrawable(drawableId: Int, appIdentifier: ObjectFunction, drawSize: Int, random: Random): Any? = null
}
