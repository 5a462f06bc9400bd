/*
 * StrokeSpec pairs a stroke width with a colour source and wraps a Context in the IconPackStroke15
 * theme. StrokeContext loads drawables through such a themed context. StrokeSpec also answers as
 * its own strokes and under the IconRenderResources alias, so code written for either name gets
 * the same object. Every getStrokeContext call, and every read of StrokeDrawScope.strokeContext,
 * builds a new wrapper.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import android.view.ContextThemeWrapper
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.builtin.StrokeWidth

// Stroke width and colour source a renderer draws with.
class StrokeSpec(val width: StrokeWidth, val source: PaletteSource) {
    val strokes: StrokeSpec get() = this

    fun getStrokeContext(context: Context): StrokeContext = StrokeContext(ContextThemeWrapper(context, R.style.IconPackStroke15))
}

// Loads glyph drawables styled for stroking.
class StrokeContext(val context: Context) {
    /**
     * When ContextCompat returns null, the code throws Resources.NotFoundException carrying the
     * id, so callers never receive a null drawable.
     */
    fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(context, id) ?: throw Resources.NotFoundException(id.toString())
}

typealias IconRenderResources = StrokeSpec

class StrokeDrawScope(val context: Context, val width: StrokeWidth) {
    val strokeContext: Context get() = ContextThemeWrapper(context, R.style.IconPackStroke15)
}

// Marker of the stroke effect renderers apply to their glyphs.
class StrokeEffect
