/*
 * Maps keys prefixed cat_, app_ or act_ to labels and icon entries for the cache, and hands key
 * normalization, icon ids and stats to labels. Every prefix is four characters, so substring(4)
 * strips it.
 */
package app.core

class ShortcutResolver(
    val labels: ShortcutIconResolver,
    val iconLoader: ShortcutIconSet,
    val appLabels: LinkedHashMap<String, CharSequence>
): CacheKeyResolver {

    override fun normalizeKey(key: String) =
        labels.toAppKey(key)

    override fun formatLabel(key: String): CharSequence? =
        when {
            key.startsWith("cat_") -> key.substring(4).displayName()
            key.startsWith("app_") -> appLabels[key.substring(4)]
            key.startsWith("act_") -> key.substring(4).displayName()
            else -> null
        }

    override fun createPolicy(): Any =
        iconLoader

    override fun lookupEntry(key: String, continuation: Continuation?): Any? {
        val resId = labels.getIconResId(key) ?: return null

        val pkg = labels.packageName

        // Only app_ keys whose suffix is in labels.appIds get an id; app_mail yields mail only if
        // mail is listed, otherwise null.
        val id = if (key.startsWith("app_")) {
            key.substring(4).takeIf { it in labels.appIds }
        } else {
            null
        }

        return LabelEntry(resId, pkg, key, id)
    }

    override fun getStats(): CacheStats =
        labels

    override fun describe(r: AbstractIconItem): String? {
        // Items from other packages map by their package name; launcher items map to act_folder
        // for custom actions and to the launcher's own key otherwise.
        if (r.key.packageName != "dralalio.launcher") {
            return labels.toAppKey(r.key.packageName)
        }

        if (r !is DatabaseShortcutItem) {
            return null
        }

        return if (r.isCustomAction()) {
            "act_folder"
        } else {
            labels.toAppKey("dralalio.launcher")
        }
    }

}
