/*
 * Plays the first-start intro on a dialog. It fades in the background, plays the Lottie animation
 * and waits for it to end, then staggers fade-ins of the title, terms text and accept button. Each
 * step suspends, so cancelling the coroutine stops the sequence wherever it has reached.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun revealIntro(dialog: FirstStartDialog) {
    delay(600)
    val backgrounder =
        dialog.backgroundView.animate().alpha(1f).setInterpolator(Interpolators.DEFAULT)
            .setDuration(1000)
    backgrounder.withLayer()
    // The root view is shown only after the background fade has been awaited.
    backgrounder.awaitEnd()
    dialog.rootView.visibility = View.VISIBLE
    val handler = dialog.lottieView
    handler.playAnimation()
    // Only wait for completion while the animation is actually running
    if (!handler.isAnimating) {
        // When LauncherCompat.scale is zero, a non-running animation is accepted without a report.
        if (LauncherCompat.scale != 0.0f) {
            val lotteried = (handler.drawable as? LottieDrawable)
            val bitHousing = lotteried?.isAnimating
            val skipped = lotteried?.isVisible
            // Reported, not thrown
            CoroutineBuilders.reportException(IllegalStateException("Animation must run before calling waitForCompletion to ensure it completes " + "(animating: $bitHousing, visible: $skipped)"))
        }
    } else suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Detaches itself first so the continuation is resumed at most once.
                handler.removeAnimatorListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        }
        handler.addAnimatorListener(listener)
        // Detaches the listener if the coroutine is cancelled before the animation ends.
        cont.invokeOnCancellation { handler.removeAnimatorListener(listener) }
    }
    LauncherCompat.animateFadeIn(dialog.titleView)
    delay(400)
    dialog.logoView.visibility = View.VISIBLE
    // Invisible rather than gone, so the button keeps its layout space until it fades in.
    dialog.acceptButton.visibility = View.INVISIBLE
    LauncherCompat.animateFadeIn(dialog.termsTextView)
    delay(400)
    dialog.acceptButton.visibility = View.VISIBLE
    LauncherCompat.animateFadeIn(dialog.acceptButton)
}
