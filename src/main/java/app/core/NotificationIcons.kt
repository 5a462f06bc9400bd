/*
 * Two helpers that render into new ARGB_8888 bitmaps: one draws centred text into a square, the
 * other rasterises a drawable.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/** A square bitmap of the given size with the text drawn in white in its middle. */
fun drawTextIcon(text: String, typeface: Typeface, sizePx: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = Color.WHITE
    paint.typeface = typeface
    paint.textAlign = Paint.Align.CENTER
    // The text is 60% of the side, so a 48px square gets 28.8px text.
    paint.textSize = sizePx * 0.6f
    // ascent is negative and descent positive, so subtracting their mean from the middle puts the
    // glyphs' vertical centre at the square's centre.
    val baseline = sizePx / 2f - (paint.descent() + paint.ascent()) / 2f
    Canvas(bitmap).drawText(text, sizePx / 2f, baseline, paint)
    return bitmap
}

/** The drawable drawn into a bitmap at its own size, or at the launcher icon size when it has none. */
fun drawToBitmap(context: Context, drawable: Drawable): Bitmap {
    val fallback = context.resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
    // Drawables with no natural size, such as a ColorDrawable, report -1 and get the fallback
    // instead.
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: fallback
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: fallback
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // This also changes the bounds of the caller's drawable.
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    return bitmap
}
