/*
 * Wraps a Lottie view: show tints it and starts it looping, hide stops it and removes it from
 * layout. Both methods touch only the view; scope and flags are stored as given.
 */
package app.core

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope

/** Shows and hides a looping loading animation. */
class LoadingIndicator(val scope: CoroutineScope, val flags: Int, view: LottieAnimationView?) {
    /**
     * A null view throws IllegalArgumentException here at construction, so the failure happens
     * early rather than in show or hide.
     */
    val animationView: LottieAnimationView = requireNotNull(view)

    /** Shows the animation tinted with color. */
    fun show(color: Int) {
        // SRC_ATOP keeps the animation's own alpha but paints every visible pixel in color.
        animationView.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()
    }

    fun hide() {
        animationView.cancelAnimation()
        // GONE also gives up the layout space the view took, unlike INVISIBLE.
        animationView.visibility = View.GONE
    }
}
