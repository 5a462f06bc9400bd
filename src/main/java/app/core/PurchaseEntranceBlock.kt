package app.core

import kotlinx.coroutines.CoroutineScope

/** Plays the purchase view's entrance once it is shown. */
class PurchaseEntranceBlock(private val view: UnlockedPurchaseView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.onEnter()
        view.runEntrance()
    }
}
