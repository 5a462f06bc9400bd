/*
 * Extension and top-level functions the renderers call; none keeps state, and the API-level checks
 * pick the newest platform call available.
 */
package app.core

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import androidx.core.content.ContextCompat
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.ThemeManager

// Small colour and drawable helpers of the icon renderers.
fun Int.toLch(): LchColor = toLchColor()

fun LchColor.isAchromatic(): Boolean = isNeutral

internal fun ThemeManager.currentColors(): ColorPalette = palette

internal val ColorPalette.accent: Int get() = primary

fun Context.attrColor(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // An attribute pointing at a colour resource is read through getColor; a literal colour comes
    // from data.
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

fun isLightWallpaper(context: Context): Boolean {
    // WallpaperColors needs API 27, but the dark-text hint is read only from API 31, so older
    // devices, and any with no reported colours, get false.
    val colors: WallpaperColors? = if (Build.VERSION.SDK_INT >= 27)
        WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM) else null
    if (colors != null && Build.VERSION.SDK_INT >= 31) {
        // Tests the single flag within the bit set of hints.
        return colors.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_TEXT != 0
    }
    return false
}

fun colorOf(context: Context, res: Int): Int = ContextCompat.getColor(context, res)

/**
 * mutate keeps later changes off other drawables sharing state loaded from the same resource.
 */
fun wrapDrawable(drawable: Drawable?): Drawable? = drawable?.mutate()

fun Drawable.applyTint(color: Int) {
    // Mutating first keeps the filter off shared copies. API 29 and later use BlendModeColorFilter
    // and earlier ones the matching PorterDuff filter, both SRC_IN, so the colour takes the
    // drawable's shape.
    mutate().colorFilter = if (Build.VERSION.SDK_INT >= 29) BlendModeColorFilter(color, BlendMode.SRC_IN)
    else android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
}
