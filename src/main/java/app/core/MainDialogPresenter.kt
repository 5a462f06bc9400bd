package app.core

/** Backend lookups the account dialogs show. */
interface MainDialogPresenter {
    /** The address the confirmation mail to the user is sent from; may throw ServerConnectionException. */
    suspend fun loadEmailSender(user: AccountService.User): String?
}
