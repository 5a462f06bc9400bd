/*
 * Runs only once: it unregisters itself before anything else, so later layouts never reach it,
 * even when actionArea is null and nothing changes.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Kind 2: once the list is laid out, clips and pads it below the action area, then removes itself. */
class LayoutChangeHandler(val kind: Int, val list: RecyclerView, val actionArea: View?) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        val area = actionArea ?: return
        // The clip starts halfway down the action area and the padding grows by its full height: a
        // 120px area clips from 60 and adds 120 to the top padding.
        list.clipBounds = Rect(0, area.height / 2, list.width, Integer.MAX_VALUE)
        list.setPadding(list.paddingLeft, list.paddingTop + area.height, list.paddingRight, list.paddingBottom)
        list.scrollToPosition(0)
    }
}
