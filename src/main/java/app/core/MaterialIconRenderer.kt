/*
 * Forwards each render call to one lazily built IconRenderer.
 */
package app.core

// Renders launcher-action glyphs in a material style, on the app context.
class MaterialIconRenderer(val shadeConfig: MaterialConfig, val iconShape: IconCache) {
    /**
     * Built on the first render, so the app context and its accent color are read then, not at
     * construction.
     */
    private val renderer by lazy {
        val context = iconShape.appContext
        IconRenderer(shadeConfig, context, context.attrColor(android.R.attr.colorAccent), null)
    }

    suspend fun render(item: Int, spec: IconSpec, size: Int, key: IconKey): Any? =
        renderer.render(item, ObjectFunction { spec }, size, key)
}
