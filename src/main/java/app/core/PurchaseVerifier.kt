/*
 * Reports purchases to a licence server and keeps the published verification state. start launches
 * LocationVerifier with a new BackoffState, the shared count of fatal failures and a copy of the
 * purchases, and keeps its job. LocationVerifier calls back into verify and setState. verify posts
 * each purchase in turn and throws PvException at the first failure, marking client errors as
 * fatal.
 */
package app.core

import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import dralalio.launcher.util.exception.PvException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Sends acknowledged purchases to the licence server (address from a setting), with LocationVerifier's retries. */
class PurchaseVerifier(private val scope: CoroutineScope, private val preferences: SharedPreferences) : VerifierController {
    override val gateway = VerifierController.Gateway {}
    override var result: Any? = null
    /** The published VerificationState or VerificationResult. */
    @Volatile @JvmField var state: Any? = null
    /**
     * Kept across start calls, so the count adds up over every run.
     */
    @JvmField val fatalFailures = kotlin.jvm.internal.Ref.IntRef()
    @JvmField var job: Job? = null

    fun start(purchases: List<Purchase>) {
        job = scope.launch { LocationVerifier(this@PurchaseVerifier, BackoffState(), fatalFailures, ArrayList<Any?>(purchases)).verify(this) }
    }

    override fun setState(state: Any) {
        this.state = state
    }

    override fun verify(providers: List<Any?>) {
        // Read on each call, so a changed setting applies to the next verify; without the key, the
        // default address is used.
        val url = preferences.getString(SERVER_KEY, DEFAULT_SERVER)!!
        // Entries that are not Purchase objects are skipped and never sent.
        for (purchase in providers.filterIsInstance<Purchase>()) {
            val code = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // Example body: {"purchase_token": token, "products": "a,b"} for a purchase of
                // products a and b.
                val body = JSONObject().put("purchase_token", purchase.purchaseToken).put("products", purchase.products.joinToString(","))
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                connection.responseCode.also { connection.disconnect() }
            } catch (e: IOException) {
                // A network failure throws code 1, which is not marked fatal.
                throw PvException(1, PurchaseReference(purchase), e)
            }
            // Only 200 counts as success. Example: 404 throws a fatal error and 503 a non-fatal
            // one. Any throw ends the loop, so the later purchases are not sent in this call.
            if (code != HttpURLConnection.HTTP_OK) {
                // A refusal by the server is final: retrying soon gives the same answer.
                throw PvException(2, PurchaseReference(purchase), IOException("licence server answered $code")).apply { isFatal = code in 400..499 }
            }
        }
    }

    companion object {
        const val SERVER_KEY = "dralalio.launcher.key.LICENCE_SERVER_URL"
        const val DEFAULT_SERVER = "http://127.0.0.1:8787/purchases/verify"
    }
}
