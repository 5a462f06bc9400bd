package app.core

import dralalio.launcher.invite.InviteAcceptException

/** The invite links the user accepted: sent to the backend, and the last one kept on the device. */
interface InviteRepository {
    /** Remote settings; "allow_accepting_invites" says whether invites are taken at all. */
    val settings: AppStore

    /** Tells the backend the user accepts the invite link. */
    @Throws(InviteAcceptException::class)
    suspend fun acceptLink(user: AccountService.User?, link: String)

    /** Keeps the accepted link so the purchase screen can offer its reward. */
    fun saveLink(link: String)

    /** The accepted link kept by saveLink, or null. */
    fun loadAcceptedInvite(): String?
}
