/*
 * Plays a toss-and-flip animation on a floating action button as one suspending call. It computes
 * a gravity from screen height and a progress value from the toss distance, plays effects through
 * the effect player and runs a color animation. It then suspends until a SpringFlight ends.
 * FlipUpdateListener shares a BooleanRef flag with the flight. If that flag is set, it schedules a
 * fade back in and returns true. Otherwise it runs a ripple, a short settle and a two-half flip
 * that restores the original drawable, then returns false.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Animation of tossing and flipping the floating action button.
 */
class FabFlipAnimation(
    private val button: FloatingActionButton,
    private val label: FabStyle,
    private val palette: ColorPalette,
    private val distance: Float,
    private val effects: EffectPlayer,
    private val listener: FlipListener,
    private val preferences: SharedPreferences,
    private val enabled: Boolean,
    private val scope: FlipCallbacks
) {

    /**
     * Suspends through the flight and each flip step, so it must be called from a coroutine;
     * callbacks are posted to Dispatchers.Main on the scope passed in.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {
        // Scales with screen height; for example, a 2000 px tall display gives 2000 * 9.8 / 0.5 =
        // 39200.
        val gravity = button.resources.displayMetrics.heightPixels * 9.8f / 0.5f
        val initialDrawable = button.drawable
        val fabColors = FabColors.resolve(label, palette, button.context)

        val density = button.context.resources.displayMetrics.density
        // Converts the distance from pixels to dp and drops its sign; for example, 6000 px at
        // density 2.5 is 2400 dp, /12000 = 0.2, ^0.8 ≈ 0.28. Distances of 12000 dp or more clamp
        // to 1.
        val progress = abs(distance / density / 12000).pow(0.8f).coerceIn(0f, 1f)
        (effects as DefaultEffectPlayer).on(2, genThudArrivalEffect(progress)).play(button)

        coroutineScope.launch(Dispatchers.Main) { scope.onFlipStarted() }

        val colorAnimator = coroutineScope.launch {
            animateFabColor(preferences, fabColors.background, listener, button)
        }
        // Handed to FlipUpdateListener during the flight and read only after the end listener
        // resumes the coroutine.
        val continuation = Ref.BooleanRef()
        // A duration scale of 0, meaning animations are off, becomes 0.5 here, so the flight still
        // gets a positive value.
        val settlingForceOnSnap = SystemSettings.animatorDurationScale.coerceIn(.5f, 10f)

        // Toss the button and wait until the simulation has landed
        val flight = SpringFlight(distance, gravity, settlingForceOnSnap)
        flight.addUpdateListener(FlipUpdateListener(continuation, button, enabled))
        flight.start()

        suspendCoroutine<Unit> { flightContinuation ->
            flight.addEndListener(ResumeOnEndListener(flightContinuation))
        }

        // Stopped as soon as the flight lands, so the color only animates while the button is in
        // the air.
        colorAnimator.cancel()
        if (continuation.element) {
            // Throws IllegalArgumentException if the flag was set while enabled is false.
            require(enabled)
            button.rotationX = 90f
            button.alpha = 0f
            // The button starts edge-on and transparent, then after 5 s swings back to face-on and
            // fades in; this call returns without waiting for it.
            button.animate()
                .rotationX(0f)
                .alpha(1f)
                .setStartDelay(5000L)
                .setInterpolator(Interpolators.standard)
                .setDuration(300L)
                .withStartAction { button.visibility = View.VISIBLE }
            return true
        }

        if (DeviceFeatures.rippleEffects) {
            val maxSize = button.context.dimension(R.dimen.coin_flip_ripple_max_size)
            coroutineScope.launch(RippleContext) {
                button.ripple(maxSize, 1750L)
            }
        }

        // Posted to the main thread like onFlipStarted, whatever dispatcher the caller uses.
        coroutineScope.launch(Dispatchers.Main) { scope.onFlipFinished() }

        (effects as DefaultEffectPlayer).on(2, genThudDepartureEffect(progress)).play(button)

        // Eases any tilt left from the flight back to 0 within 50 ms before the pause and the
        // flip.
        val animator = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 50L
        animator.start()
        animator.awaitEnd()

        delay(800L)

        // First half of the flip, showing the initial icon again once the button is edge-on
        suspendCancellableCoroutine<Unit> { flipContinuation ->
            val flipEnd = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f, 90f)
            flipEnd.interpolator = LinearInterpolator()
            flipEnd.duration = 80L
            flipEnd.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    button.setImageDrawable(initialDrawable)
                    flipContinuation.resume(Unit)
                }
            })
            flipEnd.start()
            // Cancelling the calling coroutine stops the animator rather than leaving it running.
            flipContinuation.invokeOnCancellation { flipEnd.cancel() }
        }

        (effects as DefaultEffectPlayer).on(2, genThudSettleEffect()).play(button)

        // Second half of the flip
        suspendCancellableCoroutine<Unit> { flipContinuation ->
            val flipBack = ObjectAnimator.ofFloat(button, View.ROTATION_X, -90f, 0f)
            flipBack.interpolator = LinearInterpolator()
            flipBack.duration = 80L
            flipBack.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    flipContinuation.resume(Unit)
                }
            })
            flipBack.start()
            flipContinuation.invokeOnCancellation { flipBack.cancel() }
        }
        return false
    }
}
