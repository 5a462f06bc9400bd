/*
 * Drives the account email verification flow through dialogs: it asks for an address, submits it
 * to the account service, offers to open the mail app, and waits for the verified address on the
 * user update stream. Dialog results come back through showAndAwait, and only
 * ActionSetupResult.POSITIVE moves a flow forward. submitEmail records success in emailSubmitted,
 * which askForEmail reads right after the call, so the two must run in that order on one instance.
 * Known server error codes map to string resources, and unmapped failures go to the error
 * reporter.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.database.SQLException
import dralalio.launcher.R
import dralalio.launcher.util.exception.EmailVerificationException
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.VeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import np.NPFog

internal class EmailVerifier(
  private val appContext: Context,
  @JvmField internal val scope: DialogScope,
  private val errorReporter: ErrorReporter,
  private val accountService: AccountService,
  private val emailApi: EmailApi,
  private val launchScope: CoroutineScope,
  private val analytics: Analytics,
  private val dialogPresenter: MainDialogPresenter,
  private val featureFlags: OnboardingManager,
  private val analyticsTracker: AnalyticsTracker,
  private val alertDialogs: AlertDialogs,
) : EmailVerificationFlow {

  /**
   * awaitVerification cancels whatever scope is held here once an address has been submitted.
   */
  var pendingJob: CoroutineScope? = null

  /**
   * Reset at the start of every submitEmail and set only after updateEmail returns, so a thrown
   * update leaves it false for askForEmail.
   */
  private var emailSubmitted = false

  fun flags(): OnboardingManager = featureFlags

  fun tracker(): AnalyticsTracker = analyticsTracker

  fun context(): Context = appContext

  suspend fun syncVerificationState() {
    try {
      // An already verified state ends here, and a database error is reported and also stops the
      // flow instead of starting it.
      if (emailApi.isVerified()) return
    } catch (e: SQLException) {
      errorReporter.report(e, null)
      return
    }
    startVerificationFlow()
  }

  suspend fun reportUnverifiedEmails() {
    // Declining or dismissing the support dialog returns before any lookup.
    if (scope.showAndAwait { contactSupportDialog() } != ActionSetupResult.POSITIVE) return
    val user = accountService.getUser()
    val unverifiedEmails =
        try {
          emailApi.getUnverifiedEmails().filter { !it.isVerified() }
        } catch (e: SQLException) {
          errorReporter.report(e, null)
          return
        }
    val email = validateEmail(appContext.getString(NPFog.d(2141458403)), null) ?: return
    // With no signed-in user and nothing unverified there is nothing to report, so the entered
    // address is submitted without requiring verification.
    if (user == null && unverifiedEmails.isEmpty()) {
      submitEmail(email, false)
      return
    }
    val reportMessage =
        if (unverifiedEmails.isEmpty()) {
          "none"
        } else {
          // Oldest first by createdAt, with entries separated by a blank line.
          unverifiedEmails.sortedBy { it.createdAt }.joinToString("\n\n") { it.toString() }
        }
    if (scope.showAndAwait { sendReportDialog() } == ActionSetupResult.POSITIVE) {
      // The body is formatted with the entered email, the user id or none, and the report text, in
      // that order.
      val body = appContext.getString(NPFog.d(2141457546), email, user?.id ?: "none", reportMessage)
      val subject = appContext.getString(NPFog.d(2141457541))
      alertDialogs.composeEmail(appContext, subject, body, null)
    }
  }

  suspend fun submitEmail(email: String, isVerificationNecessary: Boolean) {
    scope.show { sendingEmailDialog() }
    emailSubmitted = false
    try {
      accountService.updateEmail(email, isVerificationNecessary)
      emailSubmitted = true
      openEmailApp(email)
    } catch (e: VeException) {
      // Only an HttpException cause carries a status code; any other cause gives null and is
      // reported.
      val code = (e.cause as? HttpException)?.code
      val errorRes =
          when (code) {
            // For example, a 429 response shows the too-many-attempts message in a dialog instead
            // of being reported.
            400 -> R.string.account_error_invalid_email_address
            429 -> R.string.account_error_too_many_attempts
            else -> null
          }
      val errorMessage = errorRes?.let(appContext::getString)
      if (errorMessage != null) {
        // no need to report this back to error reporter
        scope.show { errorDialog(errorMessage) }
      } else {
        errorReporter.report(e, null)
      }
      // Logged in every failure case, whether shown or reported.
      CoroutineBuilders.logError(e)
    }
  }

  /** Asks for an email address and waits up to an hour for it to be verified. */
  suspend fun awaitVerification(): VerifiedEmail {
    val isEmailSubmitted = askForEmail()
    if (!isEmailSubmitted) {
      // Throwing CancellationException lets a calling coroutine treat the refusal as cancellation
      // rather than as a failure.
      throw CancellationException("User canceled email verification")
    }
    pendingJob?.cancel(null)
    val email = accountService.getUser()?.email
    // 3600000 ms is one hour; when it runs out, withTimeout throws TimeoutCancellationException.
    return withTimeout(3600000L) { accountService.userUpdates.awaitNewVerifiedEmail(email) }
  }

  suspend fun verifyEmail(): VerifiedEmail {
    val result = awaitVerification()
    isEmailAvailable(result.email)
    return result
  }

  suspend fun confirmEmailLink(secretToken: String, sessionId: String) {
    try {
      accountService.confirm(secretToken, sessionId)
    } catch (e: EmailVerificationException) {
      val errorRes =
          when (e.reason.ordinal) {
            0 -> R.string.account_error_different_device
            1 -> R.string.account_error_invalid_email_address
            2 -> R.string.account_error_link_invalid_expired
            3 -> R.string.account_error_email_already_taken
            else -> null
          }
      val errorMessage = errorRes?.let(appContext::getString)
      if (errorMessage != null) {
        scope.show { errorDialog(errorMessage) }
      } else {
        errorReporter.report(e, null)
      }
    }
  }

  /** Guides user to confirm their email address. */
  suspend fun requestVerification(user: AccountService.User) {
    // Callers must pass a user whose status is not enabled; otherwise require throws
    // IllegalArgumentException.
    require(!user.status.isEnabled)

    val sender =
        try {
          // Loads on the IO dispatcher; only a connection failure is tolerated, and any other
          // exception propagates so no dialog appears.
          withContext(Dispatchers.IO) { dialogPresenter.loadEmailSender(user) }
        } catch (e: ServerConnectionException) {
          // the dialog is still shown, just without the sender
          null
        }
    scope.show { verificationPendingDialog(user, sender) }
  }

  fun startVerificationFlow() {
    // Returns at once; the report flow runs later in launchScope.
    launchScope.launch { reportUnverifiedEmails() }
  }

  suspend fun promptIfUnverified() {
    val user = accountService.getUser() ?: return
    // An enabled user is signed out only after confirming; any other signed-in user is signed out
    // without being asked.
    if (user.status.isEnabled && scope.showAndAwait { signOutDialog() } != ActionSetupResult.POSITIVE) {
      return
    }
    accountService.signOut(false)
  }

  suspend fun forceSignOut() {
    accountService.signOut(true)
  }

  suspend fun deleteAccount() {
    if (scope.showAndAwait { deleteAccountDialog() } != ActionSetupResult.POSITIVE) return
    try {
      // A VeException is reported without a dialog; other exceptions propagate.
      accountService.deleteAccount()
    } catch (e: VeException) {
      errorReporter.report(e, null)
    }
  }

  /** Shows an email input dialog and returns the entered address, or null if none was entered. */
  suspend fun validateEmail(title: String, currentEmail: String?): String? {
    var email: String? = null
    val emailPattern = Regex("^[A-Z\\d._%+-]+@[A-Z\\d.-]+\\.[A-Z]{2,}$", RegexOption.IGNORE_CASE)
    // email changes only through the dialog callback, so it stays null if the dialog closes
    // without one.
    scope.showAndAwait { emailInputDialog(title, currentEmail, emailPattern) { email = it } }
    return email
  }

  /** Shows a dialog offering to open the OS email app. */
  suspend fun openEmailApp(email: String) {
    // The same selector intent is handed to the dialog to launch the default email app.
    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
    val emailAppName =
        withContext(Dispatchers.IO) {
          // The label lookup runs off the main thread; when no app resolves, the name is null.
          appContext.packageManager
              .resolveActivity(intent, 0)
              ?.loadLabel(appContext.packageManager)
              ?.toString()
        }

    // The event is tracked only when setFlag returns true for this flag value.
    if (featureFlags.setFlag(true, 65536L)) {
      analyticsTracker.track("link_email_acknowledged")
    }

    scope.show { openEmailAppDialog(emailAppName, email, intent) }
  }

  suspend fun isEmailAvailable(email: String): Boolean {
    return scope.showAndAwait { emailVerifiedDialog(email) } == ActionSetupResult.POSITIVE
  }

  /**
   * @return whether the email was submitted and verification awaits for the user or they declined
   *   it.
   */
  suspend fun askForEmail(): Boolean {
    val user = accountService.getUser()
    val currentEmail = user?.email
    val title =
        when {
          user == null -> appContext.getString(R.string.account_please_enter_email)
          currentEmail == null -> appContext.getString(R.string.account_add_email)
          else -> appContext.getString(R.string.account_change_email)
        }
    // A dismissed input dialog returns false without contacting the server.
    val message = validateEmail(title, currentEmail) ?: return false

    submitEmail(message, true)
    // Reflects whether updateEmail succeeded in the call just made.
    return emailSubmitted
  }

  companion object
}
