/*
 * Wraps a pack's Resources with a per-instance memo from drawable name to id; the factory only
 * calls the constructor.
 */
package app.core

import android.content.Context
import android.content.res.Resources

/** Drawables of a third-party icon pack, resolved by name and remembered. */
class IconPackIndex(val context: Context, val resources: Resources, val notifier: Notifier) {
    private val ids = HashMap<String, Int>()

    /** The drawable id of name in the pack, 0 when it has none. */
    @Synchronized
    fun drawableId(name: String, packageName: String): Int =
        ids.getOrPut(name) { resources.getIdentifier(name, "drawable", packageName) }

    companion object {
        @JvmStatic
        fun load(context: Context, resources: Resources, notifier: Notifier) = IconPackIndex(context, resources, notifier)
    }
}
