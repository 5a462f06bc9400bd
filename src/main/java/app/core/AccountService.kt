/*
 * Declares the account API the app uses and a helper that waits on its user stream.
 * awaitNewVerifiedEmail takes the first emitted user whose email equals the given one and is
 * verified, so a caller can set an address and then suspend until the confirmed user shows up in
 * userUpdates.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The user's account with the backend: the signed-in user, their email address and sign-out. */
interface AccountService {
    /** The signed-in user, or null, each time it changes. */
    val userUpdates: Flow<User?>

    suspend fun getUser(): User?

    /** Sets the account's email address; the backend mails a confirmation link when asked to. */
    suspend fun updateEmail(email: String, isVerificationNecessary: Boolean)

    /** Confirms the email address with the token and session from the confirmation link. */
    suspend fun confirm(secretToken: String, sessionId: String)

    suspend fun signOut(force: Boolean)

    suspend fun deleteAccount()

    /** A signed-in user; status.isEnabled tells whether the email address is verified. */
    class User(val id: String, val email: String?, val status: EmailStatus, val access: AccessState?)

    class EmailStatus(val isEnabled: Boolean)
}

/** Suspends until the user's address equals email and is verified. */
suspend fun Flow<AccountService.User?>.awaitNewVerifiedEmail(email: String?): VerifiedEmail {
    // A null email argument never matches, since the user's email must be non-null; the !! cannot
    // fail because the predicate already excludes null users.
    val user = first { it != null && it.status.isEnabled && it.email != null && it.email == email }!!
    return VerifiedEmail(user.email!!, user)
}
