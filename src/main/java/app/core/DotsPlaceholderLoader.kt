/*
 * An icon source that returns flat colour fills instead of images. Each fetch path builds a
 * suspending colour lambda, and loadPlaceholder composites translucent white over that colour into
 * a ColorFill. Action requests use ActionColorTask, while other items, packages and drawables use
 * IconLoadLambda keyed by string key, package name or icon key. It supports every request, reports
 * itself unavailable, and has caching enabled though not cacheable.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R

class DotsPlaceholderLoader(context: Context, val eventSink: EventSink) : PackIconSource {

    val cache = KeyMaps.queryProducts
    val placeholderColor = ColorResolver.resolve(context, R.color.grey_600)

    companion object {}

    init {
        // The constructed LazyProvider is not stored in any field.
        LazyProvider(ShortcutConverter(13, this))
    }

    override fun iconKey() = "~dots~"

    override suspend fun fetchIcon(
        context: Context,
        request: AbstractIconItem,
        d: suspend () -> Int,
        i: Int,
        z: Boolean
    ) = if (request is LauncherAction) loadPlaceholder(ActionColorTask(context, null, 1))
    else loadPlaceholder(IconLoadLambda(this, request.stringKey, d, null))

    override suspend fun loadPackageIcon(
        m: PackageInfo2,
        d: suspend () -> Int,
        i: Int,
        z: Boolean
    ) = loadPlaceholder(IconLoadLambda(this, m.component.packageName, d, null, 2))

    override suspend fun loadWithDrawable(
        s: IconKeyProvider,
        drawable: Drawable,
        i: Int,
        z: Boolean
    ) = loadPlaceholder(IconLoadLambda(this, s.iconKey(), null, drawable))

    /**
     * d runs once per call; for example, opaque black 0xFF000000 as the base composites to
     * 0xFF545454.
     */
    suspend fun loadPlaceholder(d: suspend () -> Int): ColorFill {
        // 0x54FFFFFF: white at about a third opacity
        val color = androidx.core.graphics.ColorUtils.compositeColors(0x54FFFFFF, d())
        return ColorFill(color)
    }

    /** The drawable's dominant colour, sampled by the launcher's own routine (it ignores the mode). */
    fun extractColor(drawable: Drawable): Int = LauncherCompat.mode2.dominantColorOf(drawable)

    override fun isCacheEnabled(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override suspend fun checkAvailability() = false

    override fun supports(request: AbstractIconItem) = true

}
