/*
 * Accepts invite links and refreshes the pro-purchase state, reporting each outcome through
 * dialogs, sheets or the error reporter. acceptInvite validates the link, needs a ready billing
 * client and an enabled setting, then hands the link to the invite repository. Only when
 * acceptance succeeds and the user lacks pro does it save the link and open the purchase screen.
 * refreshProStatus turns purchase ids into a product type and shows it in a sheet.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.database.SQLException
import dralalio.launcher.R
import dralalio.launcher.invite.InviteAcceptException
import dralalio.launcher.purchase.ui.PurchaseProActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InviteAcceptor(val invites: AppRepository, val repository: InviteRepository, val account: AccountService, val scope: CoroutineScope, val errorReporter: ErrorReporter, val context: Context, val purchaseStatus: Tag, val preferences: BillingRepository, val proStatusSource: Marker8, val analytics: Marker7, val billingClient: ManagedProfileController, val billingFlow: AppStore) {

    suspend fun confirmEmailVerification(): AccountService.User {
        return account.getUser() ?: run {
            // With no signed-in user, any dialog result other than positive aborts the caller's
            // coroutine through CancellationException.
            if (DialogPopup.awaitDialog(invites, MessageEvent(2)) != ActionSetupResult.POSITIVE)
                throw CancellationException("User canceled email verification")
            (purchaseStatus as EmailVerifier).awaitVerification().value
        }
    }

    suspend fun acceptInvite(invite: String?): Unit {
        if (invite == null) {
            showMessage(R.string.invite_accepting_failed_wrong_link)
            return
        }
        // Only this branch can fall through to the purchase launch at the end; every other path
        // returns first.
        if ((preferences as BillingRepository).billingClient.isReady()) {
            // A missing setting counts as false, so invites stay blocked until it is set.
            if (!(repository.settings.getBoolean("allow_accepting_invites") ?: false)) {
                DialogPopup.showDialog(invites, MessageEvent(1))
                return
            }
            val currentUser = account.getUser()
            try {
                repository.acceptLink(currentUser, invite)
            } catch (e: InviteAcceptException) {
                // Kinds 0 to 2 show a message; kinds 3 and 4 go to the error reporter instead, and
                // only kind 3 gets a title.
                when (StringUtils.errorKind(e.reason)) {
                    0 -> showMessage(R.string.invite_accepting_failed_tried_pro)
                    1 -> showMessage(R.string.invite_accepting_failed_self_invite)
                    2 -> showMessage(R.string.invite_accepting_failed_wrong_link)
                    3 -> {
                        val title = context.getString(R.string.invite_accepting_failed_title)
                        errorReporter.report(e, title)
                    }
                    4 -> errorReporter.report(e, null)
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            // Checked only after the repository accepted the link, so a pro user still reaches
            // acceptLink.
            if (currentUser?.access?.hasPro == true || (proStatusSource as EmailApiImpl).config.isEnabled) {
                showMessage(R.string.invite_accepting_failed_tried_pro)
                return
            }
            // An empty link throws IllegalArgumentException here, after acceptance has already
            // run.
            require(invite != "")
            repository.saveLink(invite)
            delay(1000)
        } else if (billingClient.loadProfileApps("com.android.vending")) {
            val title = context.getString(R.string.invite_accepting_failed_title)
            errorReporter.report(IllegalStateException("Billing client not ready but Google Play installed"), title)
            return
        } else {
            showMessage(R.string.invite_accepting_failed_no_google_play)
            AnalyticsEvents.logEvent(analytics, "invite_failed_no_google_play")
            return
        }
        IntentLauncher.startActivity(Intent(context, PurchaseProActivity::class.java), context, null)
    }

    fun showMessage(i: Int) {
        DialogPopup.showDialog(invites, ValueEvent(i, 5))
    }

    suspend fun refreshProStatus() {
        val products = try {
            (proStatusSource as EmailApiImpl).fetchPurchaseItems().getOrThrow().map { item ->
                val parts = item.ownerProfileId.split(".")
                // For example, "a.iap.pro.x" splits into four parts with "pro" at index 2 and
                // "iap" at index 1, giving PRO_LIFETIME. "a.sub.pro" has three parts and gives
                // null.
                if (parts.size >= 4 && parts[2] == "pro") {
                    when (parts[1]) {
                        "iap" -> ProProductType.PRO_LIFETIME
                        "sub" -> ProProductType.PRO_SUBSCRIPTION
                        else -> null
                    }
                } else {
                    null
                }
            }
        } catch (e: SQLException) {
            // Only SQLException is caught here; on it, no sheet is shown.
            errorReporter.report(e, null)
            return
        }
        // A lifetime purchase takes precedence over a subscription
        val product = products.firstOrNull { it == ProProductType.PRO_LIFETIME }
                ?: products.firstOrNull { it == ProProductType.PRO_SUBSCRIPTION }
        // The sheet is shown even when product is null because no id matched.
        DialogPopup.showSheet(invites, DialogActionHandler(this, 18, product))
    }
}
