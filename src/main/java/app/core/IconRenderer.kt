/*
 * Builds one icon-drawing engine from an icon style configuration and the launcher's accent
 * colour, then draws icons with it. Construction first picks a themed context, then derives colour
 * triples and stroke widths from the accent's lightness, chroma and hue to set up the renderer for
 * that style. Styles with no match fall back to a default renderer. Drawing runs under a mutex and
 * reseeds one shared random generator from each target's id, so a given target gets the same
 * random sequence every time it is drawn.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.annotation.ColorInt
import androidx.core.content.res.getColorOrThrow
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig
import dralalio.launcher.icon.icon_pack.builtin.StrokeWidth
import dralalio.launcher.theming.ThemeManager
import java.util.Random
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import np.NPFog

/**
 * Only config is kept as a property; the context, accent colour and dark-text mode are used once
 * while the properties below are initialized.
 */
class IconRenderer(
    val config: IconStyleConfig,
    baseContext: Context,
    @ColorInt accentColor: Int,
    darkTextMode: DarkTextMode?
) {
    /**
     * Default arguments are evaluated left to right, so the context and accent come from
     * themeProvider. The accent default reads the current colours through ThemeManager, so it
     * applies only when the provider is a ThemeManager.
     */
    constructor(
        config: IconStyleConfig,
        themeProvider: ThemeProvider,
        baseContext: ThemedContext = themedContextOf(themeProvider),
        @ColorInt accentColor: Int = (themeProvider as ThemeManager).currentColors().accent,
        darkTextMode: DarkTextMode? = null
    ) : this(config, baseContext, accentColor, darkTextMode)

    /** A pack's renderer on the icon cache's app context. */
    constructor(owner: LauncherContext, cache: IconCache, config: IconStyleConfig, @ColorInt accentColor: Int) :
        this(config, cache.appContext, accentColor, null)

    /** A variant renderer: mode 1 and 2 pick the dark-text themes in their order. */
    constructor(owner: LauncherContext, config: IconStyleConfig, @ColorInt accentColor: Int, mode: Int) :
        this(config, org.koin.core.context.GlobalContext.get().get<Context>(Context::class, null, null), accentColor, DarkTextMode.entries.getOrNull(mode - 1))

    /**
     * This must stay declared before renderer, whose initializer reads context. A null mode keeps
     * the base context unwrapped; each other mode wraps it in its own theme overlay.
     */
    val context: Context = when (darkTextMode) {
        DarkTextMode.DUSKYBLUE -> ContextThemeWrapper(baseContext, R.style.BaseHomeTheme_Extras_Colors_DarkText)
        DarkTextMode.VANILLA -> ContextThemeWrapper(baseContext, R.style.BaseHomeTheme)
        null -> baseContext
    }

    /**
     * The accent is converted to LCH once, and its chroma and hue feed most branches below. The
     * when tests the config types in order, so the first matching branch wins.
     */
    val renderer: DrawableRenderer = run {
        val lch = accentColor.toLch()
        val chroma = lch.chroma
        val hue = lch.hue

        when (config) {
            is MixedConfig -> MixedRenderer().apply {
                val width = when (config.thickness) {
                    MixedConfig.Thickness.THIN -> StrokeWidth.W12
                    MixedConfig.Thickness.BOLD -> StrokeWidth.W15
                }
                // Thin maps to W12 and bold to W15.
                drawScope = StrokeDrawScope(context, width)
                wallpaperColor = context.attrColor(R.attr.onWallpaperColor)
                val lightWallpaper = isLightWallpaper(context)
                // darkWallpaper is always the negation of the light-wallpaper check made once
                // above.
                darkWallpaper = !lightWallpaper
                val fill = when (config.fill) {
                    MixedConfig.Fill.FILL -> true
                    MixedConfig.Fill.NO_FILL -> false
                }
                filled = fill

                // Tint keeps the accent hue with its chroma capped at 0.05
                val tintChroma = if (0.05 > chroma) chroma else 0.05
                val tint: Int
                val alpha: Int
                if (lightWallpaper) {
                    tint = LchColor(lightness = 0.3, chroma = tintChroma, hue = hue).toArgb()
                    // The light-wallpaper tint is near-dark (lightness 0.3) at alpha 12, from 255
                    // × 0.05 = 12.75 truncated.
                    alpha = (255 * 0.05f).toInt().coerceIn(0, 255)
                } else {
                    tint = LchColor(lightness = 0.9, chroma = tintChroma, hue = hue).toArgb()
                    // The dark-wallpaper tint is near-white (lightness 0.9) at alpha 51, from 255
                    // × 0.2.
                    alpha = (255 * 0.2f).toInt().coerceIn(0, 255)
                }
                // Keeps the tint's RGB bits and replaces its alpha byte; alpha 51 gives 0x33 in
                // the top byte.
                tintColor = (tint and 0xffffff) or (alpha shl 24)
                // The fill overlay exists only when filling is on, so consumers must allow a null
                // fillContext.
                fillContext = if (fill) ContextThemeWrapper(context, R.style.IconPackMixedFill) else null
            }

            is MaterialConfig -> {
                // For a chromatic accent each role gets a fixed chroma; for an achromatic accent
                // each role keeps the accent's own chroma, so grey accents stay grey.
                val shadeTriple = when (config.shade) {
                    IconPackConfig.Material.Shade.MUTED -> ColorTriple(
                        primary = LchColor(
                            lightness = 0.4,
                            chroma = if (lch.isAchromatic()) chroma else 0.10,
                            hue = hue
                        ).toArgb(),
                        accent = LchColor(
                            lightness = 1.0,
                            chroma = if (lch.isAchromatic()) chroma else 0.0,
                            hue = hue
                        ).toArgb(),
                        background = LchColor(
                            lightness = 0.95,
                            chroma = if (lch.isAchromatic()) chroma else 0.05,
                            hue = hue
                        ).toArgb()
                    )

                    IconPackConfig.Material.Shade.MID, IconPackConfig.Material.Shade.VIVID -> {
                        // Hues from 60 to 120 inclusive get a lighter, more saturated background
                        // (0.88, 0.10) than the other hues (0.83, 0.085).
                        val shade = if (hue in 60.0..120.0) ShadeParams(0.88, 0.10)
                        else ShadeParams(0.83, 0.085)

                        ColorTriple(
                            primary = LchColor(
                                lightness = 0.35,
                                chroma = if (lch.isAchromatic()) chroma else 0.15,
                                hue = hue
                            ).toArgb(),
                            accent = LchColor(
                                lightness = 0.95,
                                chroma = if (lch.isAchromatic()) chroma else 0.05,
                                hue = hue
                            ).toArgb(),
                            background = LchColor(
                                lightness = shade.lightness,
                                chroma = if (!lch.isAchromatic()) shade.chroma else chroma,
                                hue = hue
                            ).toArgb()
                        )
                    }

                    // The dark shade swaps the roles: a light primary (0.83) over a dark accent
                    // and background (0.31).
                    IconPackConfig.Material.Shade.DARK -> ColorTriple(
                        primary = LchColor(
                            lightness = 0.83,
                            chroma = if (!lch.isAchromatic()) 0.08 else chroma,
                            hue = hue
                        ).toArgb(),
                        accent = LchColor(
                            lightness = 0.31,
                            chroma = if (!lch.isAchromatic()) 0.04 else chroma,
                            hue = hue
                        ).toArgb(),
                        background = LchColor(
                            lightness = 0.31,
                            chroma = if (!lch.isAchromatic()) 0.04 else chroma,
                            hue = hue
                        ).toArgb()
                    )
                }

                // The dark shade uses heavier strokes (W12 and W16) than the other shades (W11 and
                // W15).
                val thickness = when (config.shade) {
                    IconPackConfig.Material.Shade.DARK -> {
                        when (config.thickness) {
                            IconPackConfig.Material.Thickness.THIN -> StrokeWidth.W12
                            IconPackConfig.Material.Thickness.BOLD -> StrokeWidth.W16
                        }
                    }

                    else -> {
                        when (config.thickness) {
                            IconPackConfig.Material.Thickness.THIN -> StrokeWidth.W11
                            IconPackConfig.Material.Thickness.BOLD -> StrokeWidth.W15
                        }
                    }
                }

                MaterialRenderer(
                    context,
                    StrokeSpec(thickness, FixedPalette(shadeTriple))
                )
            }

            is IconPackConfig -> {
                // The palette is given this renderer instance itself, not a fixed colour triple.
                StrokeIconRenderer(
                    context, StrokeSpec(
                        StrokeWidth.W17,
                        IconPackPalette(this@IconRenderer)
                    )
                )
            }

            is StickerConfig -> {
                val paint: StickerPaint = when (config.palette) {
                    IconPackConfig.Sticker.ColorPalette.VINYL -> VinylPaint(context)
                    IconPackConfig.Sticker.ColorPalette.CORAL -> {
                        // Coral takes its stroke colour from a colour resource; opal below uses
                        // plain black.
                        val stroke = colorOf(context, R.color.sticker_coral_stroke_color)
                        TexturePaint(context, R.drawable.tex_coral_gradient_lossless, stroke)
                    }

                    IconPackConfig.Sticker.ColorPalette.OPAL -> {
                        TexturePaint(context, R.drawable.tex_opal_gradient_lossless, Color.BLACK)
                    }

                    // each app's own colours are shaded as the better-blue palette is, from the hue
                    // of the app's icon instead of the accent
                    IconPackConfig.Sticker.ColorPalette.BETTER_BLUE, IconPackConfig.Sticker.ColorPalette.APP_COLORS -> {
                        // Builds a triple from any LCH colour: a dark primary (0.35), a
                        // hue-dependent accent using the same 60–120 rule as above, and a white
                        // background (lightness 1.0, chroma 0 unless achromatic).
                        fun triple(lch: LchColor): ColorTriple {
                            val chroma = lch.chroma
                            val hue = lch.hue
                            val shade = if (hue in 60.0..120.0) ShadeParams(0.88, 0.10)
                            else ShadeParams(0.83, 0.085)

                            return ColorTriple(
                                primary = LchColor(
                                    lightness = 0.35,
                                    chroma = if (lch.isAchromatic()) chroma else 0.15,
                                    hue = hue
                                ).toArgb(),
                                accent = LchColor(
                                    lightness = shade.lightness,
                                    chroma = if (!lch.isAchromatic()) shade.chroma else chroma,
                                    hue = hue
                                ).toArgb(),
                                background = LchColor(
                                    lightness = 1.0,
                                    chroma = if (lch.isAchromatic()) chroma else 0.0,
                                    hue = hue
                                ).toArgb()
                            )
                        }

                        if (config.palette == IconPackConfig.Sticker.ColorPalette.APP_COLORS) {
                            // The accent's triple is the default, and the lambda maps each app
                            // colour to its own triple by the same rule.
                            StickerPaint.AppColors(triple(lch)) { triple(it.toLch()) }
                        } else StickerPaint.GradientMap(
                            gradientPalette = triple(lch)
                        )
                    }
                }

                StickerRenderer().apply {
                    this.paint = paint
                    stampStrokeContext = ContextThemeWrapper(context, R.style.IconPackStampStroke)
                    // Subtle paints get the subtle fill style; all others get the normal mixed
                    // fill.
                    fillContext = ContextThemeWrapper(context, if (paint.isSubtle()) R.style.IconPackSubtleMixedFill else R.style.IconPackMixedFill)
                    strokeContext = ContextThemeWrapper(context, R.style.IconPackStroke15)
                    effect = StrokeEffect()
                }
            }

            is OutlineConfig -> {
                // This style receives the raw accent LCH and derives its own colours.
                OutlineRenderer(context, config, lch)
            }

            is WatercolorConfig -> {
                val palette: PaletteSource = when (config.palette) {
                    IconPackConfig.Watercolor.ColorPalette.MONOCHROME -> {
                        MonochromeWatercolorPalette(this@IconRenderer)
                    }

                    IconPackConfig.Watercolor.ColorPalette.PLEIN_AIR -> {
                        // Plein-air colours are computed from the accent; monochrome instead reads
                        // colours back through this renderer.
                        FixedPalette(WatercolorRenderer.pleinAirColors(lch))
                    }
                }

                WatercolorRenderer(context, StrokeSpec(StrokeWidth.W17, palette))
            }

            is AdaptiveConfig -> {
                // The three attributes are resolved from the current theme; indexes 0, 1 and 2
                // below follow this array's order.
                val typed = context.obtainStyledAttributes(
                    intArrayOf(
                        R.attr.accent1_0900,
                        R.attr.neutral2_0000,
                        R.attr.neutral2_0050,
                    )
                )
                // getColorOrThrow throws if the theme does not define one of these attributes.
                val tripleDynamic = try {
                    ColorTriple(
                        typed.getColorOrThrow(0),
                        typed.getColorOrThrow(1),
                        typed.getColorOrThrow(2),
                    )
                } finally {
                    // Runs even when a lookup throws, so the TypedArray is always recycled.
                    typed.recycle()
                }

                val strokeSpec = StrokeSpec(
                    StrokeWidth.W17,
                    FixedPalette(tripleDynamic)
                )

                DynamicRenderer().apply {
                    drawScope = StrokeDrawScope(context, strokeSpec.width)
                    background = strokeSpec.source
                    effect = StrokeEffect()
                    // The drawable is fetched by a resource id computed at runtime and then
                    // wrapped before use.
                    tintedDrawable = wrapDrawable(context.getDrawable(NPFog.d(2143161282)))
                }
            }

            is IconStyleSpec -> null
            is SketchConfig -> {
                // A light primary and accent (0.9) over a dark background (0.2).
                val triple = ColorTriple(
                    primary = LchColor(
                        lightness = 0.9,
                        chroma = if (lch.isAchromatic()) chroma else 0.06,
                        hue = hue
                    ).toArgb(),

                    accent = LchColor(
                        lightness = 0.9,
                        chroma = if (lch.isAchromatic()) chroma else 0.08,
                        hue = hue
                    ).toArgb(),

                    background = LchColor(
                        lightness = 0.2,
                        chroma = if (lch.isAchromatic()) chroma else 0.04,
                        hue = hue
                    ).toArgb()
                )

                NoiseDrawableRenderer(context, StrokeSpec(StrokeWidth.W17, FixedPalette(triple)))
            }

            is OutlineChromaConfig -> {
                val palette: PaletteSource = when (config.palette) {
                    IconPackConfig.OutlineChroma.ColorPalette.MONOCHROME -> {
                        // Lifts lightness toward white: an accent lightness of 0.5 gives 0.5 × 0.7
                        // + 0.3 = 0.65.
                        val l = (lch.lightness * 0.7 + 0.3).coerceAtMost(1.0)
                        val reduced = 0.7 * chroma
                        // A reduced chroma below the threshold falls back to the full chroma
                        val tooFaint = if (l < 0.15) reduced < 0.04 else reduced < 0.028
                        val c = if (tooFaint) chroma else reduced.coerceAtMost(0.16)

                        // Only the primary is coloured, and its lightness is raised to at least
                        // 0.87; accent and background are 0.
                        FixedPalette(
                            ColorTriple(LchColor(l.coerceAtLeast(0.87), c, hue).toArgb(), 0, 0)
                        )
                    }

                    IconPackConfig.OutlineChroma.ColorPalette.BETTER_BLUE -> {
                        OutlineChromaPalette(this@IconRenderer)
                    }
                }

                // Thin maps to W13 and bold to W15.
                val thickness = when (config.thickness) {
                    IconPackConfig.OutlineChroma.Thickness.THIN -> StrokeWidth.W13
                    IconPackConfig.OutlineChroma.Thickness.BOLD -> StrokeWidth.W15
                }

                OutlineChromaRenderer(context, StrokeSpec(thickness, palette))
            }
            else -> null
        } ?: DefaultRenderer()
    }

    /**
     * Both the random generator and the mutex are shared by every render call on this instance.
     */
    val random = Random()
    val mutex = Mutex()

    /**
     * The lock keeps seeding and drawing as one step, so concurrent coroutines cannot interleave
     * draws on the shared Random.
     */
    suspend fun render(item: Int, spec: ObjectFunction, size: Int, key: IconKey): Any? = mutex.withLock {
        // Seed from the target's id
        random.setSeed(key.id.hashCode().toLong())
        renderer.renderDrawable(item, spec, size, random)
    }

    /** Renders resource id for the key, colouring it from the icon that fallback loads. */
    suspend fun render(id: Int, fallback: suspend () -> Drawable?, size: Int, key: IconCache.SesamePackageKey): Drawable? {
        // The fallback runs before the lock is taken, so loading the base icon does not block
        // other renders.
        val base = fallback()
        // The key becomes "packageName/itemId", for example "pkg/7". A result that is not a
        // Drawable comes back as null.
        return render(id, ObjectFunction { base }, size, IconKey("${key.packageName}/${key.itemId}")) as? Drawable
    }

    companion object { }
}
