/*
 * Tidies the preview view once the transition animation ends.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

/** Ends the back-to-grid transition: hides the preview and restores the cell. */
class PreviewHideListener(val view: ImageView, val bounds: Any?, val dim: ValueProvider) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE rather than GONE keeps the view's layout space; clearing the clip bounds lets
        // it draw whole when shown again, and dim runs last.
        view.visibility = View.INVISIBLE
        view.clipBounds = null
        dim.invoke()
    }
}
