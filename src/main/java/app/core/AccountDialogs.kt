/*
 * Lists the account dialogs a caller can request. Each method returns an ObjectFunction that fills
 * in a DialogBuilder, so the caller decides when, and on which builder, the dialog is built.
 */
package app.core

import android.content.Intent
import kotlin.text.Regex

/** The account dialogs; each returns the function that fills in a DialogBuilder. */
interface AccountDialogs {
    fun contactSupportDialog(): ObjectFunction
    fun sendReportDialog(): ObjectFunction
    fun sendingEmailDialog(): ObjectFunction
    fun errorDialog(message: String): ObjectFunction
    fun verificationPendingDialog(user: AccountService.User, sender: String?): ObjectFunction
    fun signOutDialog(): ObjectFunction
    fun deleteAccountDialog(): ObjectFunction

    /** Asks for an address matching pattern; onEmail gets it when the dialog is confirmed. */
    fun emailInputDialog(title: String, currentEmail: String?, pattern: Regex, onEmail: (String) -> Unit): ObjectFunction
    /**
     * emailAppName may be null, in which case the implementation offers only an okay button.
     */
    fun openEmailAppDialog(emailAppName: String?, email: String, intent: Intent): ObjectFunction
    fun emailVerifiedDialog(email: String): ObjectFunction
}
