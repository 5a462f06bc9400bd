/*
 * Samples the wallpaper by drawing it into a 1×1 bitmap and reading that pixel's luminance.
 * Luminance above 0.5 picks black text with a white shadow, and exactly 0.5 counts as dark.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils

/** Text, shadow and ripple colours for content over the given wallpaper: dark on a light one, light on a dark one. */
class StyleLoader(drawable: Drawable) {
    val textColor: Int
    val shadowColor: Int
    val rippleColor: Int

    init {
        // Drawing a new instance from the constant state keeps the 1×1 bounds off the caller's
        // drawable. Without a constant state, the given drawable itself is resized.
        val copy = drawable.constantState?.newDrawable()?.mutate() ?: drawable
        val pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        copy.setBounds(0, 0, 1, 1)
        copy.draw(Canvas(pixel))
        val light = ColorUtils.calculateLuminance(pixel.getPixel(0, 0)) > 0.5
        pixel.recycle()
        textColor = if (light) Color.BLACK else Color.WHITE
        shadowColor = if (light) Color.WHITE else Color.BLACK
        // Alpha 0x33 is 51 of 255, about 20% opacity of the text colour.
        rippleColor = ColorUtils.setAlphaComponent(textColor, 0x33)
    }
}
