/*
 * Builds three icon tables once, when the object is first used, by reflecting over R.drawable and
 * keeping fields whose names start with a prefix; two further maps start empty and are filled at
 * run time.
 */
package app.core

import dralalio.launcher.R

/** Tables of the built-in icon drawables, read from the drawable resources by name prefix. */
object KeyMaps {
    private fun drawables(prefix: String, toKey: (String) -> String): LinkedHashMap<String, Int> {
        val map = LinkedHashMap<String, Int>()
        for (field in R.drawable::class.java.fields) {
            // getInt(null) reads the static resource id, e.g. with prefix ic_ip_app_ field
            // ic_ip_app_org_sample_notes becomes key org.sample.notes; a key produced twice keeps
            // the later field, and order follows getFields, which Java does not fix.
            if (field.name.startsWith(prefix)) map[toKey(field.name.substring(prefix.length))] = field.getInt(null)
        }
        return map
    }

    /** Package name (underscores read as dots) to its built-in app icon. */
    @JvmField val appIcons: LinkedHashMap<String, Int> = drawables("ic_ip_app_") { it.replace('_', '.') }
    /**
     * Category and action keys keep the name after the prefix unchanged.
     */
    @JvmField val categoryIcons: LinkedHashMap<String, Int> = drawables("ic_ip_cat_") { it }
    @JvmField val actionIcons: LinkedHashMap<String, Int> = drawables("ic_ip_act_") { it }
    /** App labels known without asking the package manager; filled as labels are resolved. */
    @JvmField val defaults: LinkedHashMap<String, CharSequence> = LinkedHashMap()
    /** Placeholder results by query. */
    @JvmField val queryProducts: LinkedHashMap<String, Any> = LinkedHashMap()
}
