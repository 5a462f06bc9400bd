/*
 * Answers the account, search and picker interfaces with fixed values: each fetch succeeds with an
 * empty list, each check is false and execute does nothing. The three nested helpers follow the
 * same rule, so callers that iterate purchases, expiries or sign-in data iterate nothing.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Account and purchase backend. No server stands behind it, so no purchase, entitlement or
 * verified address is ever found and the user stays unpaid.
 */
class EmailApiImpl(
    val overlay: OverlayController,
    @JvmField val scope: Context2,
    val preferences: SharedPreferences,
    val context: Context,
    val accountStore: AccountStore,
    val appStore: AppStore,
    val invoker: Invoker,
    val sender: Sender0,
) : EmailApi, SearchSource, Picker {
    /** Listeners told about entitlement changes. */
    @JvmField val registry = EventBus()
    @JvmField val config = Config()
    @JvmField val source = PurchaseSource()
    @JvmField val database = AccountDatabase()

    /** Server-side switches; promotional access is never granted. */
    class Config {
        val isEnabled: Boolean get() = false
    }

    /** The purchases bought on this account; there are none. */
    class PurchaseSource {
        fun getItems(): List<ActiveItem> = emptyList()
    }

    /** The account data stored for this device; no Google sign-in is kept. */
    class AccountDatabase {
        fun getGmailOAuth(): String? = null
    }

    /** A purchased product; [ownerProfileId] is the product id, for example "x.sub.pro.y". */
    class PurchaseItem(val ownerProfileId: String)

    /**
     * Wrapped in Result.success, so callers never reach their failure branch here and always
     * receive an empty list.
     */
    suspend fun fetchPurchaseItems(): Result<List<PurchaseItem>> = Result.success(emptyList())

    /**
     * Same shape as fetchPurchaseItems: a successful result that holds no expiry entries.
     */
    suspend fun fetchExpiries(): Result<Collection<ExpiryEntry>> = Result.success(emptyList())

    /** No account data is stored on the device, so there is no database operation to run. */
    override fun execute() {}

    /**
     * Always false, so the account's current address is always treated as unverified.
     */
    override suspend fun isVerified(): Boolean = false

    /**
     * Always empty, so no pending address is ever listed for verification.
     */
    override suspend fun getUnverifiedEmails(): List<EmailApi.Entry> = emptyList()
}
