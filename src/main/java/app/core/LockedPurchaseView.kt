/*
 * The purchase screen built from the locked layout; its only behaviour is the entrance, which can
 * fade the root view in.
 */
package app.core

import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * The purchase screen while pro is not bought: the locked layout, faded in when [animateOnStart]
 * is set. Its offer list (PurchaseScreen) is out of the build.
 */
class LockedPurchaseView(
    activity: PurchaseProActivity,
    val animateOnStart: Boolean,
    val purchaseController: PurchaseController,
    val billing: BillingRepository,
) : BasePurchaseView(activity, R.layout.purchase_activity_locked) {

    /**
     * Suspends until the fade finishes when animateOnStart is set; otherwise it returns at once
     * and leaves the root view as it is.
     */
    override suspend fun runEntrance() {
        if (animateOnStart) {
            // Alpha starts at 0 so the 300 ms animation runs from fully transparent to opaque.
            rootView.alpha = 0f
            PurchaseAnimations.awaitEnd(rootView.animate().alpha(1f).setDuration(300))
        }
    }
}
