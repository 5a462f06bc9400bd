/*
 * Plays the reveal and dismissal of an unlocked purchase screen inside PurchaseProActivity. init
 * tunes two springs on the card, hides the background and close button, wires the clicks and
 * launches PurchaseEntranceBlock on scope. runEntrance fades in the loading view and background,
 * then springs the card up from the background's position and grows a radial ripple. It then fades
 * in the texts and buttons one after another, attaching VisibilityController effects to the card
 * as it goes. hideAnimated runs this roughly in reverse and calls super last, and mAnimating
 * tracks the bounce that animateIn, hideAnimated and cancelAll share.
 */
package app.core

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import app.core.PurchaseAnimations as CoroutineLauncher2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockedPurchaseView(
    activity: PurchaseProActivity,
    private val timer: ClockStore,
    private val dataSource: SearchSource,
    private val visibility: VisibilityHost
) : BasePurchaseView(activity, R.layout.purchase_activity_unlocked), GestureCallback {

    /**
     * Both springs move this card's translationY, and the entrance and exit both place it at the
     * background's position.
     */
    val mCard: View = findViewById(R.id.card)

    val mContentView = findViewById<View>(R.id.contentView)
    val mLoadingView = findViewById<View>(R.id.loadingView)

    private val mBackgroundView: View = findViewById(R.id.background)
    private val mCloseButton: TextView = findViewById(R.id.close)
    private val mBackdrop: View = findViewById(R.id.backdrop)
    val backdrop: View get() = mBackdrop
    private val mBuyButton: TextView = findViewById(R.id.buy)
    private val mTitleText: TextView = findViewById(R.id.titleText)
    private val mMessageText: TextView = findViewById(R.id.messageText)
    private val mFooterText: TextView = findViewById(R.id.footerText)
    private val mRippleView: View = findViewById(R.id.rippleView)
    /**
     * Started in onEnter and onResume, and cancelled in cancelAll.
     */
    private val mShakeDetector: ParallaxTiltController = ParallaxTiltController(activity, mCard, visibility)
    /**
     * mSpringIn carries the card in during runEntrance, while mSpringOut runs the short bounce
     * that animateIn starts.
     */
    private val mSpringIn: PositionSpring = PositionSpring(mCard, PositionSpring.TRANSLATION_Y)
    private val mSpringOut: PositionSpring = PositionSpring(mCard, PositionSpring.TRANSLATION_Y)
    /**
     * Set while mSpringOut's bounce runs, so animateIn returns early on repeated onResume calls;
     * only hideAnimated and cancelAll clear it, stopping the spring.
     */
    private var mAnimating: Boolean = false
    /**
     * When null, runEntrance hides the title and message texts and hideAnimated skips fading them
     * out.
     */
    var message: String? = null

    companion object {
        // Smallest expiry among the fetched entries, or null when the fetch failed or returned nothing.
        @JvmStatic
        suspend fun findEarliestExpiry(purchaseView: UnlockedPurchaseView): Long? {
            // dataSource must be an EmailApiImpl here, and a failed Result becomes null through
            // getOrNull.
            val expiries: Collection<ExpiryEntry>? = (purchaseView.dataSource as EmailApiImpl).fetchExpiries().getOrNull()
            if (expiries != null) {
                val iterator = expiries.iterator()
                // Linear minimum scan; for expiries 300, 100 and 200, earliest starts at 300,
                // drops to 100 and stays there, so 100 is returned, and with the strict comparison
                // ties keep the first entry.
                var earliest: ExpiryEntry? = if (!iterator.hasNext()) null else iterator.next()
                if (earliest != null && iterator.hasNext()) {
                    var minExpiry = earliest.expiry
                    do {
                        val entry = iterator.next()
                        val expiry = entry.expiry
                        if (minExpiry > expiry) {
                            earliest = entry
                            minExpiry = expiry
                        }
                    } while (iterator.hasNext())
                }
                if (earliest != null) {
                    return earliest.expiry
                }
            }
            return null
        }
    }

    init {
        // The entrance spring is stiff and damped, and the bounce spring below gets a different
        // stiffness and damping.
        CoroutineLauncher2.configure(
            spring = mSpringIn,
            stiffness = 50f,
            dampingFactor = 0.85f
        )
        CoroutineLauncher2.configure(
            spring = mSpringOut,
            stiffness = 2f,
            dampingFactor = 0f
        )
        // Transparent until runEntrance fades it in, and hideAnimated fades it out again.
        mBackgroundView.alpha = 0f
        mBackgroundView.elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)
        DimenUtils.onLaidOut(mBackdrop, ActionDispatcher3(6, this))
        mCloseButton.alpha = 0f
        mCloseButton.setOnClickListener(ClickHandler(7, this))
        mBuyButton.setOnClickListener(ClickHandler(8, activity))
        scope.launch(block = PurchaseEntranceBlock(this))
    }

    override fun onUnsupported(event: ScrollEvent) = TODO("not implemented")

    override suspend fun hideAnimated() {
        // Stopping the bounce first keeps mSpringOut from moving translationY while the exit
        // animation drives it.
        if (mAnimating) {
            mAnimating = false
            mSpringOut.stop()
        }
        mLoadingView.animate()
                .alpha(0f)
                .setInterpolator(InterpolatorHolder.exit)
                .setDuration(250)
        mContentView.animate()
                .alpha(1f)
                .setInterpolator(InterpolatorHolder.enter)
                .setDuration(300)
        // Gives the translation that puts the card's top at the background's y; with translationY
        // 10, card y 410 and background y 100, yPos is 10 + (100 - 410) = -300.
        val yPos = mCard.translationY + (mBackgroundView.y - mCard.y)
        val effect = (visibility as VisibilityController).createEffect(2, DialogActionHandler2(16))
        effect.attachTo(mCard)
        CoroutineLauncher2.awaitEnd(
                mCard.animate()
                        .translationY(yPos)
                        .setInterpolator(InterpolatorHolder.exit)
        )
        // awaitEnd has suspended until the slide finished, so the card is only hidden once it is
        // out of place.
        mCard.visibility = View.GONE
        val message = message
        // Matches runEntrance, where these two texts were set GONE when there was no message.
        if (message != null) {
            mTitleText.animate()
                    .alpha(0f)
                    .setInterpolator(InterpolatorHolder.exit)
                    .setDuration(250)
            delay(100)
            mMessageText.animate()
                    .alpha(0f)
                    .setInterpolator(InterpolatorHolder.exit)
                    .setDuration(250)
            delay(100)
        }

        mFooterText.animate()
                .alpha(0f)
                .setInterpolator(InterpolatorHolder.exit)
                .setDuration(250)
        delay(100)
        mBuyButton.animate()
                .alpha(0f)
                .setInterpolator(InterpolatorHolder.exit)
                .setDuration(250)
        delay(100)
        mCloseButton.animate()
                .alpha(0f)
                .setInterpolator(InterpolatorHolder.exit)
                .setDuration(250)
        // Awaited so super.hideAnimated runs only once the background is fully transparent.
        CoroutineLauncher2.awaitEnd(
                mBackgroundView.animate()
                        .alpha(0f)
                        .setInterpolator(InterpolatorHolder.exit)
                        .setDuration(250)
        )
        super.hideAnimated()
    }

    override suspend fun onEnter() {
        mShakeDetector.start()
        // Setting the camera distance from the card's width, eight widths here, limits perspective
        // distortion when the card rotates.
        mCard.cameraDistance = mCard.width * 8f
        super.onEnter()
    }

    fun animateIn() {
        if (mAnimating) {
            return
        }
        mAnimating = true
        // Bounce start offset in pixels, for example 20 × 2.75 density = 55 px, springing back to
        // 0.
        val translateDelta = 20f * activity.resources.displayMetrics.density
        mSpringOut.setPosition(translateDelta)
        mSpringOut.setTarget(0f)
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun cancelAll() {
        mShakeDetector.cancelAll()
        if (mAnimating) {
            mAnimating = false
            mSpringOut.stop()
        }
        (visibility as VisibilityController).vibrator?.cancel()
    }

    override fun onResume() {
        mShakeDetector.start()
        animateIn()
    }

    /**
     * The loading view must be fully shown before the content is hidden and the background fades
     * in.
     */
    override suspend fun runEntrance() {

        CoroutineLauncher2.awaitEnd(
                mLoadingView.animate()
                        .alpha(1f)
                        .setInterpolator(InterpolatorHolder.enter)
                        .setDuration(300)
        )
        // Hidden here so that hideAnimated's fade to alpha 1 reveals it.
        mContentView.alpha = 0f
        CoroutineLauncher2.awaitEnd(LauncherCompat.animateFadeIn(mBackgroundView))
        // Starts the card at the background's position, and mSpringIn's target of 0 then brings it
        // back to its laid-out place.
        mCard.translationY = mBackgroundView.y - mCard.y
        val elevation = mCard.elevation
        // Raising the siblings by the card's elevation keeps them from being drawn beneath the
        // card.
        mBackgroundView.translationZ = elevation
        mTitleText.translationZ = elevation
        mMessageText.translationZ = elevation
        mFooterText.translationZ = elevation
        mCloseButton.translationZ = elevation
        mBuyButton.translationZ = elevation
        mCard.visibility = View.VISIBLE
        val sMgr = (visibility as VisibilityController).createEffect(2, DialogActionHandler2(
            12
        ))
        sMgr.attachTo(mCard)
        mSpringIn.setTarget(0f)
        // Suspends until the entrance spring settles, so the bounce only starts after the card
        // arrives.
        CoroutineLauncher2.awaitSpring(mSpringIn)
        animateIn()
        // The ripple radius grows from half the card's height to half of mRippleView's diagonal,
        // so a 300×400 view gives a diagonal of 500 and an end radius of 250.
        val cardCenterY = (mCard.height / 2).toFloat()
        val longestEdge = Math.hypot(mRippleView.height.toDouble(), mRippleView.width.toDouble()).toFloat()
        val radius = longestEdge / 2f
        val gd = GradientDrawable()
        // Type 1 is a radial gradient, running from transparent in the centre to the secondary
        // background colour at the edge.
        gd.gradientType = 1
        gd.colors = intArrayOf(0, ColorResolver.resolveColor(mRippleView.context, R.attr.backgroundColorSecondary, null, 6))
        mRippleView.background = gd
        ValueAnimator.ofFloat(cardCenterY, radius).apply {
            duration = 800
            interpolator = Interpolators2.accelerateInterpolator
            addListener(AnimatorEndListener(2, this@UnlockedPurchaseView))
            addUpdateListener(ScrollAnimatorListener(gd, this, 2))
            start()
        }
        val effect = (visibility as VisibilityController).createEffect(3, DialogActionHandler2(
            13
        ))
        effect.attachTo(mCard)
        // The ripple starts fading 400 ms into its 800 ms growth.
        delay(400)
        mRippleView.animate()
                .alpha(0f)
                .setInterpolator(InterpolatorHolder.exit)
                .setDuration(800)
        delay(200)
        // This one effect is attached to the card again before each staggered fade-in.
        val effect2 = (visibility as VisibilityController).createEffect(2, DialogActionHandler2(
            14
        ))
        val message = message
        if (message == null) {
            mTitleText.visibility = View.GONE
            mMessageText.visibility = View.GONE
        } else {
            mMessageText.text = message
            delay(200)
            effect2.attachTo(mCard)
            LauncherCompat.animateFadeIn(mTitleText)
            delay(200)
            effect2.attachTo(mCard)
            LauncherCompat.animateFadeIn(mMessageText)
        }
        delay(200)
        effect2.attachTo(mCard)
        LauncherCompat.animateFadeIn(mBuyButton)
        delay(200)
        effect2.attachTo(mCard)
        LauncherCompat.animateFadeIn(mCloseButton)
        // The footer is held back 1200 ms after the close button appears and gets an extra effect
        // of its own.
        delay(1200)
        effect2.attachTo(mCard)
        (visibility as VisibilityController).createEffect(2, DialogActionHandler2(
            15
        )).attachTo(mCard)
        LauncherCompat.animateFadeIn(mFooterText)
    }
}
