/*
 * Brings the purchase screen in line with the controller's status while holding the activity's
 * mutex. When the status changed, it waits for the old job to stop, swaps the lock controller if
 * the lock state differs, and starts a new job.
 */
package app.core

import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity

suspend fun PurchaseFlowCoroutine(activity: PurchaseProActivity) {
    activity.mutex.lock()
    try {
        val runnable = activity.lastState
        val condition = activity.controller.state
        // When the status matches the last one seen, nothing inside the lock changes.
        if (runnable != condition) {
            activity.lastState = condition
            activity.job?.awaitStop()
            // Only PURCHASED maps to UNLOCKED and every other status maps to LOCKED, so NONE and
            // LOCKED_ANIMATED are never picked here.
            val start = if (condition == PurchaseStatus.PURCHASED) PurchaseLockState.UNLOCKED else PurchaseLockState.LOCKED
            if (activity.lockState != start) {
                activity.lockView.visibility = if (start == PurchaseLockState.NONE) View.VISIBLE else View.GONE
                activity.lockState = start
                // The old controller is cancelled and dismissed before its replacement is built
                // and shown.
                activity.lockController?.cancelAll()
                activity.lockController?.dismiss()

                activity.lockController = when (start) {
                    PurchaseLockState.NONE -> null
                    PurchaseLockState.LOCKED -> LockedPurchaseView(activity, animateOnStart = false, activity.views.purchaseIndex, activity.views.transactionManager)
                    PurchaseLockState.LOCKED_ANIMATED -> LockedPurchaseView(activity, animateOnStart = true, activity.views.purchaseIndex, activity.views.transactionManager)
                    PurchaseLockState.UNLOCKED -> UnlockedPurchaseView(activity, activity.unlockedComponents.queryManager, activity.unlockedComponents.upgradeStatus, activity.unlockedComponents.promoState)
                }
                activity.lockController?.showAnimated()
                activity.lockController?.onResume()
            }
            activity.job = PurchaseProActivity.startJob(activity, condition)
        }
    } finally {
        // Unlocking in finally frees the mutex even when a step above throws.
        activity.mutex.unlock()
    }
    activity.job?.cancel()
}
