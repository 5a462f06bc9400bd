package dralalio.launcher.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Header that follows the stretch of its rubber band layout. */
class MotionLayoutRubberBandChild @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var rubberBandLayout: RubberBandLayout? = null
        private set

    fun setRubberBandLayout(layout: RubberBandLayout) {
        rubberBandLayout = layout
    }
}
