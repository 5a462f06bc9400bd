package app.core

import android.content.ComponentName

/** A loaded third-party icon pack: its appfilter mapping and drawable index. */
class LoadedIconPack(
    val data: IconPackData,
    val index: IconPackIndex,
    val componentToIcon: Map<String, String>,
    val resourceIds: Map<String, ComponentName>,
) : CacheKeyResolver {
    /** Package names with an icon in the pack map to themselves; others have no key. */
    override fun normalizeKey(str: String): String? = str.takeIf { it in componentToIcon }

    override fun formatLabel(str: String): CharSequence? = componentToIcon[str]

    /** The drawable id of the package's icon, or null when the pack has none. */
    override fun lookupEntry(str: String?, continuation: Continuation?): Any? {
        val icon = componentToIcon[str ?: return null] ?: return null
        return index.drawableId(icon, data.packageName).takeIf { it != 0 }
    }

    override fun createPolicy(): ActionBinder? = null

    override fun getStats(): CacheStats? = null

    override fun describe(abstractIconItem: AbstractIconItem): String? = normalizeKey(abstractIconItem.key.packageName)
}
