package app.core

import android.content.SharedPreferences
import dralalio.launcher.invite.InviteAcceptException

/** The invite links the user accepted. No server stands behind it, so the backend takes no link. */
class InviteLinks(override val settings: AppStore, private val preferences: SharedPreferences) : InviteRepository, LinkStore {
    // Refused with a kind the acceptor reports under the failure title.
    override suspend fun acceptLink(user: AccountService.User?, link: String) {
        throw InviteAcceptException(4, "No invite backend")
    }

    override fun saveLink(link: String) = preferences.edit().putString(KEY_LINK, link).apply()

    override fun loadAcceptedInvite(): String? = preferences.getString(KEY_LINK, null)

    private companion object {
        const val KEY_LINK = "accepted_invite_link"
    }
}
