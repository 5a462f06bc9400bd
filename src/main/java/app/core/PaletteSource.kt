/*
 * Supplies the three colours an icon renderer uses for one app. It can return one fixed triple for
 * every app. It can derive a hue from the app object's hash and pair it with fixed lightness and
 * chroma. It can also build tones from the theme's on-wallpaper colour. The outline variant fills
 * only the first colour and leaves the other two 0.
 */
package app.core

import dralalio.launcher.R

// Where a renderer takes the colours of one app's icon from.
interface PaletteSource {
    suspend fun loadColors(subject: ObjectFunction): ColorTriple
}

class FixedPalette(val colors: ColorTriple) : PaletteSource {
    override suspend fun loadColors(subject: ObjectFunction): ColorTriple = colors
}

// Per-app colours: the hue follows the app's identity, tones follow the renderer's theme.
private fun appHue(subject: ObjectFunction): Double = ((subject.hashCode() % 360 + 360) % 360).toDouble()

class IconPackPalette(val renderer: IconRenderer) : PaletteSource {
    override suspend fun loadColors(subject: ObjectFunction): ColorTriple {
        // The double modulo in appHue keeps negative hashes in range. A hash of -10 gives -10 %
        // 360 = -10, then (-10 + 360) % 360 = 350.
        val hue = appHue(subject)
        return ColorTriple(LchColor(0.35, 0.15, hue).toArgb(), LchColor(0.95, 0.05, hue).toArgb(), LchColor(0.85, 0.09, hue).toArgb())
    }
}

class MonochromeWatercolorPalette(val renderer: IconRenderer) : PaletteSource {
    override suspend fun loadColors(subject: ObjectFunction): ColorTriple {
        // The theme colour keeps its hue and chroma; only the lightness changes, giving a light
        // second colour and a dark third.
        val base = renderer.context.attrColor(R.attr.onWallpaperColor).toLch()
        return ColorTriple(base.toArgb(), base.copy(lightness = 0.9).toArgb(), base.copy(lightness = 0.2).toArgb())
    }
}

class OutlineChromaPalette(val renderer: IconRenderer) : PaletteSource {
    override suspend fun loadColors(subject: ObjectFunction): ColorTriple {
        val hue = appHue(subject)
        return ColorTriple(LchColor(0.87, 0.12, hue).toArgb(), 0, 0)
    }
}
