/*
 * Builds the icon-pack list offered for selection: built-in styles first, then a fixed dots entry,
 * then installed third-party packs sorted by name. Installed packs are found by querying
 * activities for each launcher action in a string-array resource and asking the host to load each
 * matching package. Packages the host cannot load are skipped. Built-in entries come from a fixed
 * default style list, and the currently selected built-in style replaces the default of its class
 * so its settings are kept.
 */
package app.core

import android.content.Intent
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Marble.ColorPalette as MarbleColorPalette
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Material.Shade
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Material.Thickness as MaterialThickness
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Outline.FillType
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Outline.Thickness as OutlineThickness
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.OutlineChroma.ColorPalette as OutlineChromaColorPalette
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.OutlineChroma.Thickness as OutlineChromaThickness
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Sticker.ColorPalette as StickerColorPalette
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Watercolor.ColorPalette as WatercolorColorPalette
import np.NPFog

internal class IconPackLoader2(
    private val host: LoaderHost,
    private val selectedStyleId: String?,
) {
    suspend operator fun invoke(): List<IconPackInfo2> {
        val packManager = host.context.packageManager
        val packComparator = compareBy<IconPackInfo2> { it.name }
        // Being a set, entries that IconPackInfo2 considers equal are kept once, and one package
        // can match several launcher actions.
        val iconPackSet = mutableSetOf<IconPackInfo2>()

        // Each action string becomes an Intent, and all query results are flattened, so a package
        // appears once per matching activity before loading.
        for (packageName in host.context.resources.getStringArray(dralalio.launcher.R.array.icon_pack_launchers)
            .flatMap { launcherAction ->
                MathUtil.queryIntentActivities(packManager, Intent(launcherAction), 4)
            }
            .map { resolveInfo ->
                resolveInfo.activityInfo.packageName
            }
        ) {
            // continue skips any package for which loadIconPack returns null, so nothing is added
            // for it.
            iconPackSet.add(
                element = host.loadIconPack(packageName, packManager) ?: continue
            )
        }

        // Only a non-null id accepted by isAnyconsId is parsed; any other selection, such as a
        // third-party pack, leaves every default style unchanged.
        val builtinStyle: BaseIconStyle? =
            if (selectedStyleId != null && IconPackId.isAnyconsId(selectedStyleId)) {
                BaseIconStyle.fromId(selectedStyleId)
            } else {
                null
            }
        // Experimental filtering checks the default instance, while the experimental notice on the
        // name is decided by the style finally used.
        val iconStyles = listOf(
            MaterialYouStyle(Shade.VIVID, MaterialThickness.BOLD),
            StickerStyle(StickerColorPalette.APP_COLORS),
            OutlineStyle(FillType.NO_FILL, OutlineThickness.THIN),
            WatercolorStyle(WatercolorColorPalette.APP_COLORS),
            MarbleStyle(MarbleColorPalette.WHITE),
            FilledStyle(),
            TextureStyle(),
            OutlineChromaStyle(OutlineChromaThickness.BOLD, OutlineChromaColorPalette.APP_COLORS),
        ).filter { !it.isExperimental }.map { iconStyle ->
            var style = iconStyle
            // The currently selected style keeps its own configuration.
            if (builtinStyle != null && builtinStyle::class == iconStyle::class) {
                // Matching is by exact runtime class, so a selected OutlineStyle with another fill
                // or thickness replaces the default outline entry and supplies its id.
                style = builtinStyle
            }
            IconPackInfo2(
                id = style.toId(),
                name = host.context.getString(
                    when (style) {
                        is GradientStyle -> dralalio.launcher.R.string.anycons_style_gradient
                        is HatchingStyle -> dralalio.launcher.R.string.anycons_style_hatching
                        is MarbleStyle -> dralalio.launcher.R.string.anycons_style_marble
                        is WatercolorStyle -> dralalio.launcher.R.string.anycons_style_watercolor
                        is MaterialYouStyle -> dralalio.launcher.R.string.anycons_style_material_you
                        is StickerStyle -> dralalio.launcher.R.string.anycons_style_sticker
                        is FilledStyle -> dralalio.launcher.R.string.anycons_style_filled
                        is OutlineStyle -> dralalio.launcher.R.string.anycons_style_outline
                        is TextureStyle -> dralalio.launcher.R.string.anycons_style_texture
                        is OutlineChromaStyle -> NPFog.d(2141458264)
                    }
                ).let { packName -> if (style.isExperimental) host.context.getString(dralalio.launcher.R.string.anycons_experimental_pack_notice, packName) else packName }
            )
        } + IconPackInfo2(
            id = "~dots~",
            name = host.context.getString(NPFog.d(2141457680))
        )

        // Built-in and dots entries keep their fixed order; only installed packs are sorted, by
        // name.
        return iconStyles + iconPackSet.sortedWith(packComparator)
    }
}
