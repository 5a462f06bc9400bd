/*
 * Declares icon rasterising and a per-item type lookup; TypeEntry just wraps one enum value.
 */
package app.core

import android.graphics.drawable.Drawable

// Stored anycon data: icon drawables and the icon type recorded for an item.
interface AnyconPackStore {
    fun toIconDrawable(drawable: Drawable): Drawable

    fun iconTypeOf(item: AnyconItem): TypeEntry

    class TypeEntry(@JvmField val type: Enum<*>)
}
