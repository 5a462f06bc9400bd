/*
 * Result of an icon load; image is set from drawable, so both fields always hold the same object.
 */
package app.core

import android.graphics.drawable.Drawable

// A created or loaded icon, with a progress drawable while it still waits for a callback.
class IconResult(
    @JvmField val drawable: Drawable?,
    @JvmField val isWaitForCallback: Boolean = false,
    @JvmField val waitProgressDrawable: Drawable? = null,
) {
    @JvmField val image: Any? = drawable
}
