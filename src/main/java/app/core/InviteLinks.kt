/*
 * Implements InviteRepository by sending acceptances through an AccountServerClient built on the
 * same preferences. It keeps the last accepted link in those preferences under one key.
 */
package app.core

import android.content.SharedPreferences

/** The invite links the user accepted; the account server (see [AccountServerClient]) takes them. */
class InviteLinks(override val settings: AppStore, private val preferences: SharedPreferences) : InviteRepository, LinkStore {
    // Without an account server refused with a kind the acceptor reports under the failure title.
    override suspend fun acceptLink(user: AccountService.User?, link: String) {
        // A new client is built on every call, and any exception from acceptInvite reaches the
        // caller unchanged.
        AccountServerClient(preferences).acceptInvite(user, link)
    }

    /**
     * apply() writes asynchronously; each save replaces the link stored before.
     */
    override fun saveLink(link: String) = preferences.edit().putString(KEY_LINK, link).apply()

    /**
     * Null until saveLink has run.
     */
    override fun loadAcceptedInvite(): String? = preferences.getString(KEY_LINK, null)

    private companion object {
        const val KEY_LINK = "accepted_invite_link"
    }
}
