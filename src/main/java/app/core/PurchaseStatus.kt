/*
 * Models what the purchase screen shows and ties it to changes in the purchase controller.
 * PurchaseStatusSource maps the pro state to PURCHASED or NOT_PURCHASED. startStatusJob waits in
 * the controller's scope for the next notifyChanged, then builds PurchaseFlowCoroutine for the
 * activity, and awaitStop ends such a job and waits for it.
 */
package app.core

import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Whether pro is bought, as the purchase screen shows it. */
enum class PurchaseStatus { NOT_PURCHASED, PURCHASED }

/** Which view the purchase screen shows: none yet, the locked offer (with or without its entrance) or the unlocked card. */
enum class PurchaseLockState { NONE, LOCKED, LOCKED_ANIMATED, UNLOCKED }

/** The purchase screen's status, read from the pro state: only an enabled pro state is PURCHASED. */
class PurchaseStatusSource(private val proState: BadgeStore) {
    /**
     * The cast requires the pro state to be a LayoutRepository; the state is read on every access,
     * so it follows changes live.
     */
    val state: PurchaseStatus
        get() = if ((proState as LayoutRepository).state.enabled) PurchaseStatus.PURCHASED else PurchaseStatus.NOT_PURCHASED
}

/** What the locked view is built from: the screen's purchase controller and the store's billing. */
class PurchaseViews(@JvmField val purchaseIndex: PurchaseController, @JvmField val transactionManager: BillingRepository)

/** What the unlocked view is built from. */
class UnlockedComponents(@JvmField val queryManager: ClockStore, @JvmField val upgradeStatus: SearchSource, @JvmField val promoState: VisibilityHost)

/** Stops the job and waits until it has ended. */
suspend fun Job.awaitStop() = cancelAndJoin()

/** The job of a shown status: the purchase controller's next change runs the purchase flow again. */
fun startStatusJob(activity: PurchaseProActivity, status: PurchaseStatus): Job = activity.purchaseController.scope.launch {
    /**
     * The first change resumes the wait; the isActive check keeps a second change from resuming it
     * again.
     */
    suspendCancellableCoroutine<Unit> { cont ->
        val listener: () -> Unit = { if (cont.isActive) cont.resume(Unit) }
        activity.purchaseController.listeners.add(listener)
        // Cancelling the job removes the listener, so a stopped wait is not left in the
        // controller's list.
        cont.invokeOnCancellation { activity.purchaseController.listeners.remove(listener) }
    }
    /**
     * Reached only after a change has been notified.
     */
    PurchaseFlowCoroutine(activity)
}
