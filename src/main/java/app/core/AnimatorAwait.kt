/*
 * Turns a ViewPropertyAnimator's end callback into a suspending call that resumes once.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the animation ends (a cancelled animation ends too); cancelling the coroutine
 * cancels the animation.
 */
suspend fun ViewPropertyAnimator.awaitEnd() = suspendCancellableCoroutine<Unit> { cont ->
    cont.invokeOnCancellation { cancel() }
    // This replaces any listener already set on the animator.
    setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Cleared so that later animations of the same view do not reach this finished
            // continuation.
            setListener(null)
            // The guard skips resuming once cancellation has already ended the coroutine.
            if (cont.isActive) cont.resume(Unit)
        }
    })
}
