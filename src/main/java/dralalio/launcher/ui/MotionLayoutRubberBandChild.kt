/*
 * Header layout holding a rubber band layout reference that starts null; only setRubberBandLayout
 * can assign it, since the property setter is private.
 */
package dralalio.launcher.ui

import android.content.Context
import android.util.AttributeSet

/** Header that follows the stretch of its rubber band layout. */
class MotionLayoutRubberBandChild @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : app.core.TransitionLayout(context, attrs) {
    var rubberBandLayout: RubberBandLayout? = null
        private set

    fun setRubberBandLayout(layout: RubberBandLayout) {
        rubberBandLayout = layout
    }
}
