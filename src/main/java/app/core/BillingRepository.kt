package app.core

import android.content.Context
import android.preference.PreferenceManager
import com.android.vending.billing.BillingStandIn

import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.PvException

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class BillingRepository(
    val scope: CoroutineScope,
    context: Context,
    val tracker: AnalyticsTracker
) : PurchasesUpdatedListener {
    lateinit var purchases: List<Purchase>

    val updateState = UpdateState()

    /** The store's billing service is a stand-in here: it answers unpaid until a purchase is given to it. */
    val billingClient: BillingClient = BillingStandIn(this)
    /** Sends the purchases the store reports, once acknowledged, to the licence server. */
    val verifier = PurchaseVerifier(scope, PreferenceManager.getDefaultSharedPreferences(context))
    val purchaseSyncHelper: PurchaseSyncHelper = PurchaseSyncHelper(billingClient, tracker)

    val lazyState = lazy(LazyThreadSafetyMode.NONE, DefaultValueFactory(0))

    /**
     * A connection attempt starts as soon as the repository is built; billingClient must already
     * be set, which declaration order guarantees.
     */
    init {
        reconnect()
    }

    /**
     * Returns an empty list instead of querying when the client is not connected; no reconnect is
     * attempted here.
     */
    suspend fun queryAllPurchases(): List<Purchase> {
        val client = billingClient
        if (!client.isReady()) return emptyList()

        val inappBuilder = QueryPurchasesParams.newBuilder()
        inappBuilder.setProductType("inapp")
        val inapp: List<Purchase> = client.awaitPurchases(inappBuilder.build())

        val subsBuilder = QueryPurchasesParams.newBuilder()
        subsBuilder.setProductType("subs")
        val subs: List<Purchase> = client.awaitPurchases(subsBuilder.build())

        // In-app purchases come first, followed by subscriptions.
        return inapp + subs
    }

    // Product ids look like "<x>.iap.pro.<y>" or "<x>.sub.pro.<y>"; any other id gets no type.
    suspend fun groupProductsByType(products: Collection<String>): Map<String, ProductDetails> {
        val groups = LinkedHashMap<String?, MutableList<String>>()

        for (productId in products) {
            val parts = productId.split(".")
            // For example "x.sub.pro.y" splits into 4 parts with "pro" third and "sub" second,
            // giving a subscription; "x.pro" has too few parts and gets no type.
            val proType = if (parts.size >= 4 && parts[2] == "pro") {
                val kind = parts[1]
                if (kind == "iap") {
                    ProProductType.PRO_LIFETIME
                } else if (kind == "sub") {
                    ProProductType.PRO_SUBSCRIPTION
                } else {
                    null
                }
            } else {
                null
            }
            val type = when (proType) {
                ProProductType.PRO_LIFETIME -> "inapp"
                ProProductType.PRO_SUBSCRIPTION -> "subs"
                null -> null
            }
            // Products with no recognised type are grouped under the null key and later produce no
            // details.
            groups.getOrPut(type) { mutableListOf() }.add(productId)
        }

        val result = ArrayList<ProductDetails>()
        for ((typeKey, list) in groups) {
            // The untyped group is never queried, so its ids are absent from the returned map.
            val details = if (typeKey == null) {
                emptyList()
            } else {
                queryProductDetails(list, typeKey)
            }
            result.addAll(details)
        }
        // Keyed by product id; if two details share an id the later one wins.
        return result.associateBy { it.productId }
    }

    /**
     * Runs on the IO dispatcher and overwrites purchases; reading purchases before this has run
     * once throws UninitializedPropertyAccessException.
     */
    suspend fun refreshPurchases() = withContext(Dispatchers.IO) {
        purchases = queryAllPurchases()
    }

    @Throws(BrException::class)
    suspend fun fetchPurchases(): List<Purchase> {
        val inapp = queryPurchasesOfType("inapp")
        val subs = queryPurchasesOfType("subs")
        return inapp + subs
    }

    suspend fun queryProductDetails(products: Collection<String>, type: String): List<ProductDetails> {
        // An empty collection returns early, so the "Product list cannot be empty" check below is
        // not reached from here.
        if (products.isEmpty()) return emptyList()
        val isSubs = type == "subs"
        val client = billingClient
        if (isSubs) {
            val featureResult: BillingResult
            // Not ready is treated as a failed feature check, so subscription details are never
            // requested from a disconnected client.
            if (!client.isReady()) {
                featureResult = BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
            } else {
                // The library logs the feature check itself.
                featureResult = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            }
            // A subscription query stops here with an empty list whenever the client is not ready
            // or subscriptions are unsupported.
            if (featureResult.responseCode != 0) {
                return emptyList()
            }
        }

        val listBuilder = QueryProductDetailsParams.newBuilder()
        val list = products.map { productId ->
            val entryBuilder = QueryProductDetailsParams.Product.newBuilder()
            entryBuilder.setProductId(productId)
            entryBuilder.setProductType(type)
            if ("first_party" == type) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (type == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            entryBuilder.build()
        }
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val types = HashSet<String>()
        for (entry in list) {
            // "play_pass_subs" entries are ignored when checking that all products share one type.
            if ("play_pass_subs" != type) {
                types.add(type)
            }
        }
        // Every entry got the same type from the parameter, so with that parameter this check
        // cannot fail.
        if (types.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        val productList: List<QueryProductDetailsParams.Product>? = ArrayList(list)
        if (productList == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        listBuilder.setProductList(productList)
        val query = listBuilder.build()
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
        client.queryProductDetailsAsync(query) { billingResult, detailsList ->
            deferred.complete(billingResult to detailsList)
        }
        val (result, productDetailsList) = deferred.await()

        val code = result.responseCode
        if (code != -1) {
            if (code == 0) {
                return productDetailsList
            }
            // Codes 2, 6 and 12 are thrown to the caller but not passed to reportError; every
            // other failing code is reported once before the throw.
            if (code != 2 && code != 6 && code != 12) {
                CoroutineLauncher3.reportError(BrException(result))
            }
        } else {
            reconnect()
        }
        // Reached on every non-success code; -1 also schedules a reconnect first, and codes 2, 6
        // and 12 throw without being reported.
        throw BrException(result)
    }

    suspend fun loadPurchases(): Result<List<Purchase>> = withContext(Dispatchers.IO) {
        // Failures, including BrException, are captured in the Result rather than thrown.
        runCatching { fetchPurchases() }
    }

    // A failed query throws BrException; Java resume frames (SuspendResultContinuation) pass it on.
    suspend fun queryPurchasesOfType(type: String?): List<Purchase> {
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val deferred = CompletableDeferred<Pair<BillingResult, List<Purchase>?>>()
        val callback = { billingResult: BillingResult, purchaseList: List<Purchase>? ->
            deferred.complete(billingResult to purchaseList)
        }
        val client = billingClient
        // When the client is not ready the callback is completed at once with
        // SERVICE_DISCONNECTED, so the await below still returns instead of hanging. Otherwise
        // the library completes it, also when the call times out or cannot be scheduled.
        if (!client.isReady()) {
            val result = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
            callback(result, null)
        } else {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { r, l ->
                callback(r, l)
            }
        }
        val (result, purchaseList) = deferred.await()

        val code = result.responseCode
        if (code != -1) {
            if (code == 0) {
                // A successful response with no purchase list yields an empty list, not null.
                return purchaseList ?: emptyList()
            }
            // Same split as product details: 2, 6 and 12 are thrown unreported, other failures are
            // reported.
            if (code != 2 && code != 6 && code != 12) {
                CoroutineLauncher3.reportError(BrException(result))
            }
        } else {
            CoroutineLauncher3.reportError(BrException(result))
            reconnect()
        }
        throw BrException(result)
    }

    @Throws(PvException::class)
    suspend fun acknowledgePurchase(purchase: Purchase) {
        val logger = AppLog.logger
        purchase.purchaseToken.take(6) + "..."
        val productIds = purchase.products.toString()
        purchase.purchaseTime.toString()
        purchase.orderId.toString()
        logger.debug(
            "tryAcknowledgePurchase: Pu(pt='***', pi='$productIds', pt=***, oi='***', ia='${purchase.isAcknowledged}', iar='${purchase.isAutoRenewing}', ps='${purchase.purchaseState}')"
        )
        // Acknowledging is only attempted on a purchase that is neither already acknowledged nor
        // pending; otherwise this throws IllegalStateException before any billing call.
        check(!purchase.isAcknowledged && purchase.purchaseState != Purchase.PurchaseState.PENDING)

        val token = purchase.purchaseToken
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }

        val params = AcknowledgePurchaseParams.newBuilder()
        params.setPurchaseToken(token)
        val deferred = CompletableDeferred<BillingResult>()
        billingClient.acknowledgePurchase(params.build()) { deferred.complete(it) }
        val result = deferred.await()

        val code = result.responseCode
        if (code != -1) {
            if (code == 0) {
                // After a successful acknowledge the cached purchase list is reloaded so it
                // reflects the acknowledged state.
                refreshPurchases()
                return
            }
            if (code != 2 && code != 6 && code != 12) {
                CoroutineLauncher3.reportError(BrException(result))
            }
        } else {
            CoroutineLauncher3.reportError(BrException(result))
            reconnect()
        }
        val cause = BrException(result).billingResult
        // Only a response code of 12 maps to reason 0; every other failure, including a missing
        // billing result, maps to reason 6.
        val reason = if (cause == null || cause.responseCode != 12) 6 else 0
        throw PvException(reason, PurchaseReference(purchase), BrException(result))
    }

    fun reconnect() {
        // Runs in the given scope so connecting never blocks the caller; the caller does not wait
        // for the connection to finish.
        scope.launch {
            awaitReadyClient()
        }
    }

    /**
     * Connects the client unless it is ready and returns it; a failed connection (as when no
     * store is reachable) is returned as a failed result holding the BrException.
     */
    @JvmName("awaitReadyClient")
    suspend fun awaitReadyClient(): Result<BillingClient> = runCatching {
        purchaseSyncHelper.awaitConnection()
        billingClient
    }

    /** Purchases the library reports after a purchase flow: kept in updateState, then reloaded. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        updateState.set(result, purchases)
        scope.launch {
            val bought = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            val acknowledged = bought.filter { it.isAcknowledged || runCatching { acknowledgePurchase(it) }.onFailure { CoroutineLauncher3.reportError(it) }.isSuccess }
            if (acknowledged.isNotEmpty()) verifier.start(acknowledged)
            refreshPurchases()
        }
    }
}

/** Waits for queryPurchasesAsync; a failed query answers the library's empty list. */
private suspend fun BillingClient.awaitPurchases(params: QueryPurchasesParams): List<Purchase> =
    suspendCancellableCoroutine { cont -> queryPurchasesAsync(params) { _, list -> cont.resume(list) } }
