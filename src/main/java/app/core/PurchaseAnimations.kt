/*
 * Applies spring settings, and turns a view animation's end and a spring's rest into suspension
 * points, so callers can chain animations as sequential code. Both waits resume their coroutine at
 * most once, and cancelling the awaitEnd wait also cancels the view animation.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Spring set-up and suspending waits for the purchase screen's animations. */
object PurchaseAnimations {
    fun configure(spring: PositionSpring, stiffness: Float, dampingFactor: Float) {
        // A new SpringConfig starting from the spring's current value replaces the old one, so the
        // spring keeps its position; the damping ratio is stored as a double.
        spring.spring = SpringConfig(spring.value).setStiffness(stiffness).also { it.dampingRatio = dampingFactor.toDouble() }
    }

    /** Suspends until the view animation ends or is cancelled. */
    suspend fun awaitEnd(animator: ViewPropertyAnimator) = suspendCancellableCoroutine<Unit> { cont ->
        cont.invokeOnCancellation { animator.cancel() }
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing the listener stops a later animation on the same view from reaching
                // this finished wait. Cancelling the animator also ends it, so this runs after
                // cancellation too, and the isActive check skips the resume then.
                animator.setListener(null)
                if (cont.isActive) cont.resume(Unit)
            }
        })
    }

    /** Suspends until the spring comes to rest. */
    suspend fun awaitSpring(spring: PositionSpring) {
        // A spring at rest has no end to wait for, so the call returns at once instead of
        // suspending forever.
        if (!spring.running) return
        suspendCancellableCoroutine<Unit> { cont ->
            spring.addListener { _, _, _ -> if (cont.isActive) cont.resume(Unit) }
        }
    }
}
