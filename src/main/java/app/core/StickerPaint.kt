package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import dralalio.launcher.R

// The colouring of sticker icons.
abstract class StickerPaint {
    abstract fun colors(): ColorTriple
    // The colours for the app that subject gives; the same for every app unless a paint says so.
    open fun colors(subject: ObjectFunction): ColorTriple = colors()
    open fun background(): Drawable? = null
    open fun isSubtle(): Boolean = false

    class GradientMap(val gradientPalette: ColorTriple) : StickerPaint() {
        override fun colors() = gradientPalette
    }

    // Each app's own colours: shaded from the dominant colour of the app's icon, when subject
    // gives one, else the default colours.
    class AppColors(val default: ColorTriple, val shade: (Int) -> ColorTriple) : StickerPaint() {
        override fun colors() = default
        override fun colors(subject: ObjectFunction): ColorTriple =
            (subject.apply(null) as? Drawable)?.let { shade(LauncherCompat.mode2.dominantColorOf(it)) } ?: default
    }
}

class VinylPaint(val context: Context) : StickerPaint() {
    override fun colors() = ColorTriple(Color.BLACK, Color.DKGRAY, context.attrColor(R.attr.onWallpaperColor))
    override fun isSubtle() = true
}

// A textured background with a solid stroke colour.
class TexturePaint(val context: Context, val drawableRes: Int, val strokeColor: Int) : StickerPaint() {
    override fun colors() = ColorTriple(strokeColor, strokeColor, Color.WHITE)
    override fun background(): Drawable? = context.getDrawable(drawableRes)
}
