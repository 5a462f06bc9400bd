/*
 * Abstract item keyed by its component's string key; subclasses supply the icon loader.
 */
package app.core

import android.content.Context

// An item the built-in icon style has its own icon for.
abstract class AnyconItem(@JvmField val component: Component) {
    abstract suspend fun loadIcon(context: Context): Any?

    class Component(@JvmField val key: String)
}
