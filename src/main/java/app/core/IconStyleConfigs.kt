/*
 * A style with options is a data class of its option enums, so two configs with the same options
 * are equal and hash alike. A style without options is a single object. Callers can branch on the
 * concrete type, since every variant implements IconStyleConfig.
 */
package app.core

import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig

// The concrete icon style configurations.
data class MixedConfig(val thickness: Thickness, val fill: Fill) : IconStyleConfig {
    enum class Thickness { THIN, BOLD }
    enum class Fill { FILL, NO_FILL }
}

data class MaterialConfig(val shade: IconPackConfig.Material.Shade, val thickness: IconPackConfig.Material.Thickness) : IconStyleConfig

data class StickerConfig(val palette: IconPackConfig.Sticker.ColorPalette) : IconStyleConfig

data class OutlineConfig(val fillType: IconPackConfig.Outline.FillType, val thickness: IconPackConfig.Outline.Thickness) : IconStyleConfig

data class WatercolorConfig(val palette: IconPackConfig.Watercolor.ColorPalette) : IconStyleConfig

data class OutlineChromaConfig(
    val thickness: IconPackConfig.OutlineChroma.Thickness,
    val palette: IconPackConfig.OutlineChroma.ColorPalette
) : IconStyleConfig

object AdaptiveConfig : IconStyleConfig

object SketchConfig : IconStyleConfig

object IconStyleSpec : IconStyleConfig
