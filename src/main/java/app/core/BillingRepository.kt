package app.core

import android.content.Context

import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.PvException

import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingRepository(
    val scope: CoroutineScope,
    context: Context,
    val tracker: AnalyticsTracker
) : PurchaseUpdatesListener {
    lateinit var purchases: List<Purchase>

    val updateState = UpdateState()

    /**
     * The listener is set just above, so the listener-less branches are never taken.
     */
    val billingClient: BillingClientCore = run {
        val clientBuilder = BillingClientBuilder(context)
        clientBuilder.pendingPurchases = PendingPurchasesConfig(21)
        clientBuilder.listener = this
        if (clientBuilder.listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (clientBuilder.pendingPurchases == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val pending = clientBuilder.pendingPurchases
        val listener = clientBuilder.listener
        if (listener != null) {
            if (clientBuilder.hasPendingSupport()) {
                PendingBillingClientImpl(pending, context, listener)
            } else {
                BillingClientCore(pending, context, listener)
            }
        } else {
            if (clientBuilder.hasPendingSupport()) {
                PendingBillingClientImpl(pending, context)
            } else {
                BillingClientCore(pending, context)
            }
        }
    }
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

        val inappBuilder = PurchaseQueryBuilder()
        inappBuilder.productType = "inapp"
        val inapp: List<Purchase> = client.awaitPurchases(PurchaseQuery(inappBuilder)).purchases

        val subsBuilder = PurchaseQueryBuilder()
        subsBuilder.productType = "subs"
        val subs: List<Purchase> = client.awaitPurchases(PurchaseQuery(subsBuilder)).purchases

        // In-app purchases come first, followed by subscriptions.
        return inapp + subs
    }

    // Product ids look like "<x>.iap.pro.<y>" or "<x>.sub.pro.<y>"; any other id gets no type.
    suspend fun groupProductsByType(products: Collection<String>): Map<String, ProductDetailsInfo> {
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

        val result = ArrayList<ProductDetailsInfo>()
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

    suspend fun queryProductDetails(products: Collection<String>, type: String): List<ProductDetailsInfo> {
        // An empty collection returns early, so the "Product list cannot be empty" check below is
        // not reached from here.
        if (products.isEmpty()) return emptyList()
        val isSubs = type == "subs"
        val client = billingClient
        if (isSubs) {
            val featureResult: BillingOutcome
            // Not ready is treated as a failed feature check, so subscription details are never
            // requested from a disconnected client.
            if (!client.isReady()) {
                featureResult = BillingResults.SERVICE_DISCONNECTED
                if (featureResult.responseCode != 0) {
                    client.logError(2, 5, featureResult)
                } else {
                    try {
                        client.logEvent(BillingLogEvents.successEvent(5))
                    } catch (e: Throwable) {
                        BillingLog.warn("BillingClient")
                    }
                }
            } else {
                featureResult = if (client.subscriptionsSupported) {
                    BillingResults.SUBSCRIPTIONS_SUPPORTED
                } else {
                    BillingResults.SUBSCRIPTIONS_UNSUPPORTED
                }
                if (featureResult.responseCode != 0) {
                    // Building the log event can fail; that is only warned about and a null event
                    // is logged rather than aborting the query.
                    val failureEvent: ApiFailureEvent? = try {
                        val eventBuilder = ApiFailureEvent.newBuilder()
                        val resultBuilder = BillingResultDetails.newBuilder()
                        resultBuilder.setResponseCode(featureResult.responseCode)
                        val message = featureResult.debugMessage
                        resultBuilder.copyOnWrite()
                        BillingResultDetails.setDebugMessage(resultBuilder.instance as BillingResultDetails, message)
                        resultBuilder.setReason(20)
                        eventBuilder.setBillingResult(resultBuilder)
                        eventBuilder.setOperationType(5)
                        val detailsBuilder = EventDetails.newBuilder()
                        detailsBuilder.copyOnWrite()
                        EventDetails.setDetailCode(detailsBuilder.instance as EventDetails, 10)
                        val details = detailsBuilder.build() as EventDetails
                        eventBuilder.copyOnWrite()
                        ApiFailureEvent.setEventDetails(eventBuilder.instance as ApiFailureEvent, details)
                        eventBuilder.build() as ApiFailureEvent
                    } catch (e: Exception) {
                        BillingLog.warn("BillingLogger")
                        null
                    }
                    client.logFailureEvent(failureEvent)
                } else {
                    val successEvent: ApiSuccessEvent? = try {
                        val eventBuilder = ApiSuccessEvent.newBuilder()
                        eventBuilder.copyOnWrite()
                        ApiSuccessEvent.setOperationType(eventBuilder.instance as ApiSuccessEvent, 5)
                        val detailsBuilder = EventDetails.newBuilder()
                        detailsBuilder.copyOnWrite()
                        EventDetails.setDetailCode(detailsBuilder.instance as EventDetails, 10)
                        val details = detailsBuilder.build() as EventDetails
                        eventBuilder.copyOnWrite()
                        ApiSuccessEvent.setEventDetails(eventBuilder.instance as ApiSuccessEvent, details)
                        eventBuilder.build() as ApiSuccessEvent
                    } catch (e: Exception) {
                        BillingLog.warn("BillingLogger")
                        null
                    }
                    client.logEvent(successEvent)
                }
            }
            // A subscription query stops here with an empty list whenever the client is not ready
            // or subscriptions are unsupported.
            if (featureResult.responseCode != 0) {
                return emptyList()
            }
        }

        val listBuilder = ProductListBuilder(25)
        val list = products.map { productId ->
            val entryBuilder = ProductEntryBuilder()
            entryBuilder.id = productId
            entryBuilder.type = type
            if ("first_party" == type) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (entryBuilder.id == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (entryBuilder.type == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            ProductEntry(entryBuilder)
        }
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val types = HashSet<String>()
        for (entry in list) {
            // "play_pass_subs" entries are ignored when checking that all products share one type.
            if ("play_pass_subs" != entry.type) {
                types.add(entry.type)
            }
        }
        // Every entry got the same type from the parameter, so with that parameter this check
        // cannot fail.
        if (types.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        listBuilder.products = ProductLists.copyOf(list)
        if (listBuilder.products == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val query = ProductDetailsQuery(listBuilder)
        val deferred = CompletableDeferred<ProductDetailsResponse>()
        val callback = ProductDetailsCallback(6)
        callback.deferred = deferred
        client.queryProductDetailsAsync(query, callback)
        val response = deferred.await()

        val result = response.billingResult
        val code = result.responseCode
        if (code != -1) {
            if (code == 0) {
                return response.productDetailsList
            }
            // Codes 2, 6 and 12 are thrown to the caller but not passed to reportError; every
            // other failing code is reported once before the throw.
            if (code != 2 && code != 6 && code != 12) {
                reportError(BrException(result))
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

    @Throws(BrException::class)
    suspend fun queryPurchasesOfType(type: String?): List<Purchase> {
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val deferred = CompletableDeferred<PurchasesResponse>()
        val callback = PurchasesCallback(6, false)
        callback.deferred = deferred
        val client = billingClient
        // When the client is not ready the callback is completed at once with
        // SERVICE_DISCONNECTED, so the await below still returns instead of hanging.
        if (!client.isReady()) {
            val result = BillingResults.SERVICE_DISCONNECTED
            client.logError(2, 11, result)
            callback.onResult(result, null)
        } else if (BillingClientCore.runAsync(
                BillingCallable(client, type, callback, 3),
                30000L,
                BillingTimeoutRunnable(client, 15, callback),
                client.handler(),
                client.executor()
            ) == null
        ) {
            // A null from runAsync means the work was not scheduled; the callback is completed
            // with the current connection state so the deferred is always resolved.
            val result = client.connectionStateResult()
            client.logError(25, 11, result)
            callback.onResult(result, null)
        }
        val response = deferred.await()

        val result = response.billingResult
        val code = result.responseCode
        if (code != -1) {
            if (code == 0) {
                // A successful response with no purchase list yields an empty list, not null.
                return response.purchases ?: emptyList()
            }
            // Same split as product details: 2, 6 and 12 are thrown unreported, other failures are
            // reported.
            if (code != 2 && code != 6 && code != 12) {
                reportError(BrException(result))
            }
        } else {
            reportError(BrException(result))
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

        val params = AcknowledgeParams()
        params.token = token
        val deferred = CompletableDeferred<BillingOutcome>()
        val callback = AcknowledgeCallback(7, false)
        callback.deferred = deferred
        billingClient.acknowledge(params, callback)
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
                reportError(BrException(result))
            }
        } else {
            reportError(BrException(result))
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
            billingClient.awaitConnection()
        }
    }
}
