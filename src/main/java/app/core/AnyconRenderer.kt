/*
 * Turns an icon spec into a rendered icon through one IconRenderer that is built lazily.
 */
package app.core

// Renders icon specs in the icon cache's generated style; scale 0 keeps the size, 1 and 2 multiply it.
class AnyconRenderer(private val cache: IconCache) : AnyconStore {
    /**
     * Built on the first render, with the context theme's accent colour.
     */
    private val renderer by lazy {
        IconRenderer(cache.settings, cache.appContext, cache.appContext.attrColor(android.R.attr.colorAccent), null)
    }

    override suspend fun renderIcon(item: IconSpec, scale: Int, size: Int, iconIdLoader: suspend () -> Int?): Any {
        val id = iconIdLoader() ?: item.iconRes
        // For example, size 48 with scale 2 gives 96.
        val px = if (scale == 0) size else size * scale
        // Keys by the spec's key, or by the id as text when there is none; a null render result
        // throws.
        return renderer.render(id, ObjectFunction { item }, px, IconKey(item.key ?: id.toString()))!!
    }
}
