/*
 * Window insets handler that needs its view assigned before insets arrive.
 */
package app.core

import android.view.View
import androidx.core.view.WindowInsetsCompat

// Insets handling of the wallpaper screen's views by kind; kind 4 pads the view's bottom above the system bars.
class WallpaperInsetsCallback(val kind: Int) : InsetsCallback() {
    var view: View? = null

    override fun bindViews(insets: WindowInsetsCompat, animations: MutableList<Any?>?): WindowInsetsCompat {
        // With no view yet, insets pass through untouched.
        val v = view ?: return insets
        if (kind == 4) {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding changes. For example, a 48 px navigation bar gives a bottom
            // padding of 48, while left, top and right keep their values.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
