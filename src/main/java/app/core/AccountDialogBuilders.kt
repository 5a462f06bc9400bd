/*
 * Builds the account dialogs as deferred fill functions. Most wrap a block that runs against the
 * DialogBuilder the caller passes in and sets the title, message and buttons through
 * IntentLauncher's helpers; a few return prebuilt dialog actions chosen by a number. The two
 * dialogs about a sent confirmation mail share emailSent for their title and message. Only the
 * email input dialog holds logic: it checks each entry before the entry reaches the caller.
 */
package app.core

import android.content.Intent
import android.text.InputType
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.R
import np.NPFog

/** The account dialogs [PopupDialogScope] shows; each fills in the [DialogBuilder] it is applied to. */
class AccountDialogBuilders : AccountDialogs {

    /**
     * The cast needs the argument to be a DialogBuilder; fill then runs with the builder as
     * receiver, so context and setTitle inside each block are the builder's.
     */
    private fun dialog(fill: DialogBuilder.() -> Unit) = ObjectFunction { (it as DialogBuilder).fill(); UnitResult.INSTANCE }

    /**
     * Ignores host, view and continuation and runs the block synchronously, never suspending.
     */
    private fun action(run: () -> Unit) = object : SuspendFunction {
        override fun invoke(host: Any?, view: Any?, continuation: Any?): Any? { run(); return UnitResult.INSTANCE }
    }

    override fun contactSupportDialog() = dialog {
        setTitle(context.getText(R.string.help_dialog_contact_support_title))
        IntentLauncher.setMessage(this, context.getText(R.string.help_dialog_contact_support_dialog_direct_description), 6)
        IntentLauncher.addButton(this, context.getText(R.string.help_dialog_contact_support_dialog_send_email_action), null, true, false, null, 58)
        setCancelButton(null)
    }

    override fun sendReportDialog() = dialog {
        setTitle(context.getText(R.string.support_dialog_drafted_email))
        IntentLauncher.setMessage(this, context.getText(R.string.support_dialog_drafted_email_description), 6)
        IntentLauncher.addButton(this, context.getText(R.string.button_continue), null, true, false, null, 58)
        setCancelButton(null)
    }

    // The loading dialog of the sign-in flow.
    override fun sendingEmailDialog(): ObjectFunction = DialogActionHandler2(6)

    override fun errorDialog(message: String): ObjectFunction = DialogAction(message, 4)

    override fun verificationPendingDialog(user: AccountService.User, sender: String?) = dialog {
        // A user without an email shows an empty address.
        emailSent(this, user.email ?: "")
        IntentLauncher.addButton(this, context.getText(R.string.button_okay), null, false, false, null, 62)
    }

    override fun signOutDialog(): ObjectFunction = DialogActionHandler2(4)

    override fun deleteAccountDialog(): ObjectFunction = DialogActionHandler2(5)

    override fun emailInputDialog(title: String, currentEmail: String?, pattern: Regex, onEmail: (String) -> Unit) = dialog {
        setTitle(title)
        IntentLauncher.setTextInput(this, currentEmail, null, context.getText(R.string.account_please_enter_email), 0,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, null, null,
            { _: Any?, layout: Any?, field: Any? ->
                val email = SheetHelpers.getTextString(field as EditText)
                val error = when {
                    email == currentEmail -> R.string.account_error_same_address
                    !pattern.matches(email) -> R.string.account_error_invalid_email_address
                    else -> null
                }
                (layout as TextInputLayout).error = error?.let { context.getString(it) }
                if (error == null) onEmail(email)
                // Returns whether the entry was accepted.
                error == null
            }, null, 0)
        setCancelButton(null)
    }

    override fun openEmailAppDialog(emailAppName: String?, email: String, intent: Intent) = dialog {
        emailSent(this, email)
        // With a known mail app, its name becomes a button that starts intent; otherwise only an
        // okay button appears.
        if (emailAppName != null) {
            IntentLauncher.addButton(this, emailAppName, null, true, false, action { context.startActivity(intent) }, 26)
        } else {
            IntentLauncher.addButton(this, context.getText(R.string.button_okay), null, false, false, null, 62)
        }
    }

    override fun emailVerifiedDialog(email: String) = dialog {
        setTitle(context.getText(R.string.account_login_success_dialog_title))
        IntentLauncher.setMessage(this, email, 6)
        IntentLauncher.addButton(this, context.getText(R.string.button_great), null, true, false, null, 58)
    }

    /** Title and message of the dialogs telling that a confirmation mail went to email. */
    private fun emailSent(dialog: DialogBuilder, email: String) {
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.account_email_sent_dialog_title))
        // The message is a format string filled with email, then a blank line, then the notice
        // text.
        IntentLauncher.setMessage(dialog, StringBuilder(context.getString(NPFog.d(2141458418), email)).append("\n\n")
            .append(context.getText(R.string.account_email_sent_dialog_notice)), 6)
    }
}
