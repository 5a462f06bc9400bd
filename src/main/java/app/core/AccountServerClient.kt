/*
 * Sends account requests to an HTTP server whose base address is read from the preferences on each
 * call, and turns the answers into users and typed exceptions. Every public method goes through
 * call, which builds a query string, opens a connection on the IO dispatcher and returns the
 * status code with the parsed JSON body. Each caller then maps an unreachable server and a non-200
 * status to its own exception type. Calls that change the user write the parsed user into the
 * MutableStateFlow the caller passes, so collectors of that flow see the change.
 */
package app.core

import android.content.SharedPreferences
import dralalio.launcher.invite.InviteAcceptException
import dralalio.launcher.util.exception.EmailVerificationException
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.util.exception.VeException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Talks to the account server that the setting [SERVER_KEY] names (unset: there is no account server). */
class AccountServerClient(private val preferences: SharedPreferences) {

    /**
     * Read afresh on every access, so a changed setting applies to the next request without
     * building a new client.
     */
    val url: String? get() = preferences.getString(SERVER_KEY, null)

    /** The server's status code and JSON answer; ServerUnreachableException when it can't be asked. */
    private suspend fun call(method: String, path: String, params: Map<String, String?>): Pair<Int, JSONObject> = withContext(Dispatchers.IO) {
        val host = url ?: throw ServerUnreachableException("No account server", null)
        // Null parameters are dropped, so a request without a signed-in user leaves out user
        // entirely; for example user=null, email "a b" gives email=a+b and no user pair.
        val query = params.filterValues { it != null }.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        try {
            val connection = URL("$host$path?$query").openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            try {
                val code = connection.responseCode
                // Statuses of 400 and up carry their body on the error stream; when that stream is
                // null the body counts as an empty JSON object.
                val stream = if (code < 400) connection.inputStream else connection.errorStream
                code to JSONObject(stream?.bufferedReader()?.readText() ?: "{}")
            } finally {
                // Runs whether reading the answer succeeded or threw, so the connection is
                // released either way.
                connection.disconnect()
            }
        } catch (e: IOException) {
            // Every I/O failure, a timeout after the 10 second limits included, reaches callers as
            // ServerUnreachableException.
            throw ServerUnreachableException(e.toString(), e)
        }
    }

    /**
     * Builds a User from a response body: id and verified must be present, a missing or empty
     * email becomes null, and access stays null when the body has no access object.
     */
    private fun user(json: JSONObject): AccountService.User {
        val access = json.optJSONObject("access")
        return AccountService.User(json.getString("id"), json.optString("email").ifEmpty { null },
            AccountService.EmailStatus(json.getBoolean("verified")),
            access?.let { AccessState(it.getBoolean("granted"), it.getBoolean("hasPro")) })
    }

    /** Sets the address of the user's account (a new account when nobody is signed in); failures as VeException. */
    suspend fun updateEmail(user: MutableStateFlow<AccountService.User?>, email: String, verify: Boolean) {
        val (code, json) = try {
            call("POST", "/email", mapOf("user" to user.value?.id, "email" to email, "verify" to verify.toString()))
        } catch (e: ServerUnreachableException) {
            // An unreachable server is reported with code 0, which no HTTP status uses.
            throw VeException(0, e)
        }
        if (code != 200) throw VeException(code, HttpException(code, json.optString("reason")))
        user.value = user(json)
    }

    /** Confirms the address with the mailed link's token and session; a refusal as EmailVerificationException. */
    suspend fun confirm(user: MutableStateFlow<AccountService.User?>, secretToken: String, sessionId: String) {
        val (code, json) = try {
            call("POST", "/confirm", mapOf("user" to user.value?.id, "session" to sessionId, "token" to secretToken))
        } catch (e: ServerUnreachableException) {
            throw EmailVerificationException(EmailVerificationException.Reason.UNKNOWN)
        }
        if (code != 200) {
            // Matches the server's reason against the enum names exactly; a missing or unknown
            // reason falls back to UNKNOWN.
            val reason = EmailVerificationException.Reason.values().firstOrNull { it.name == json.optString("reason") }
            throw EmailVerificationException(reason ?: EmailVerificationException.Reason.UNKNOWN)
        }
        user.value = user(json)
    }

    suspend fun deleteAccount(user: MutableStateFlow<AccountService.User?>) {
        // Without a signed-in user there is nothing to delete and no request is sent.
        val id = user.value?.id ?: return
        val (code, _) = try {
            call("DELETE", "/user", mapOf("user" to id))
        } catch (e: ServerUnreachableException) {
            throw VeException(0, e)
        }
        if (code != 200) throw VeException(code, HttpException(code, "Account not deleted"))
        // The flow is cleared only after the server answered 200, so a failed delete leaves it
        // unchanged.
        user.value = null
    }

    suspend fun loadEmailSender(): String {
        // Unlike the other calls, an unreachable server propagates here as
        // ServerUnreachableException unchanged.
        val (code, json) = call("GET", "/sender", emptyMap())
        if (code != 200) throw HttpException(code, "No sender")
        return json.getString("sender")
    }

    /** Accepts an invite link for the user; refusals as InviteAcceptException of the kind the server names. */
    suspend fun acceptInvite(user: AccountService.User?, link: String) {
        val (code, json) = try {
            call("POST", "/invites", mapOf("user" to user?.id, "link" to link))
        } catch (e: ServerUnreachableException) {
            throw InviteAcceptException(4, e.message)
        }
        if (code != 200) {
            // Maps the reason to a kind: TRIED_PRO 1, SELF_INVITE 2, WRONG_LINK 3; any other
            // reason gives indexOf -1, so 0, which becomes 4, the kind an unreachable server also
            // gets.
            val kind = listOf("TRIED_PRO", "SELF_INVITE", "WRONG_LINK").indexOf(json.optString("reason")) + 1
            throw InviteAcceptException(if (kind > 0) kind else 4, json.optString("reason"))
        }
    }

    companion object {
        /**
         * The preference key that url reads the server address from.
         */
        const val SERVER_KEY = "dralalio.launcher.key.ACCOUNT_SERVER_URL"
    }
}
