/*
 * Wraps drawables as icon layers. LayeredIcon hands its two layers to AdaptiveIconDrawable and
 * also keeps them, with a themed flag, as readable properties.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

// An adaptive icon built from a background and a foreground layer.
class LayeredIcon(val backgroundLayer: Drawable, val foregroundLayer: Drawable, val themed: Boolean) :
    AdaptiveIconDrawable(backgroundLayer, foregroundLayer)

class BitmapLayer(bitmap: Bitmap) : BitmapDrawable(null, bitmap)

// Shows the drawable scaled to the given fraction, centred.
class DrawableLayer(drawable: Drawable, val scale: Float) : InsetDrawable(drawable, (1f - scale) / 2f)
