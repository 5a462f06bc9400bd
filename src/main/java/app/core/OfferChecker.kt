/*
 * Picks at most one promotional offer for the purchase screen by trying an invite reward, a
 * seasonal sale, a welcome offer and an upcoming price increase in that fixed order, and returning
 * the first non-null result. Each resolver reads remote config values, and the seasonal and
 * price-increase resolvers query billing for product prices. A BrException from those queries
 * yields no offer instead of propagating. The only state this class writes is the
 * welcome-offer-over flag in preferences, which suppresses the welcome offer for good once it is
 * set.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.util.exception.BrException
import np.NPFog

class OfferChecker(
    private val productRepository: NotificationChannelManager,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val remoteConfig: AppStore,
    private val eligibility: BadgeStore,
    private val settings: Marker8,
    private val billingClient: ModelType04,
    private val inviteRepository: InviteRepository,
    private val inviteRewardHelper: InviteAcceptor
) {
    companion object {
        /**
         * Once true, the welcome offer is never built again; only resolveWelcomeOffer sets it.
         */
        private const val WELCOME_OFFER_OVER_KEY = "dralalio.launcher.key.WELCOME_OFFER_OVER"
        private const val FIRST_START_TIME_KEY = "dralalio.launcher.key.FIRST_START_TIME"
        /**
         * Fallback welcome window used when remote config has no time span: 1000*60*60*24 =
         * 86,400,000 ms.
         */
        private const val WELCOME_OFFER_DEFAULT_TIME_SPAN = 1000 * 60 * 60 * 24L // 1day
    }

    suspend fun resolveWelcomeOffer(): PromoOffer? {
        // Neither eligibility nor billing readiness is optional, so every later step assumes a
        // ready billing client.
        if (!eligibility.isEligible || !billingClient.isReady) return null

        val now = System.currentTimeMillis()
        // A redeemed trial blocks the invite and welcome offers, and blocks the seasonal offer
        // unless config allows it.
        val isTrialRedeemed = settings.config.enabled

        // 1. Invite Reward
        resolveInviteReward(isTrialRedeemed)?.let { return it }

        // 2. Seasonal
        resolveSeasonalOffer(now, isTrialRedeemed)?.let { return it }

        // 3. Welcome
        val welcomeOffer = if (isTrialRedeemed) {
            null
        } else {
             // The stored flag short-circuits the whole welcome check, so a disabled or expired
             // window is never recomputed.
             val welcomeEnd: Long? = if (preferences.getBoolean(WELCOME_OFFER_OVER_KEY, false)) {
                null
            } else {
                if (remoteConfig.get("welcome_offer_enabled") == true) {
                     // With no stored start time the default 0 makes end equal the timeout, e.g.
                     // 86,400,000, so any current epoch time is past it and the offer ends at
                     // once.
                     val firstStartTime = preferences.getLong(FIRST_START_TIME_KEY, 0L)
                     val timeout = remoteConfig.getLong("welcome_offer_time_span") ?: WELCOME_OFFER_DEFAULT_TIME_SPAN
                     val end = firstStartTime + timeout
                     // A start time later than now also ends the offer and sets the flag
                     // permanently.
                     if (now > end || firstStartTime > now) {
                         DialogMessages.putBoolean(preferences, WELCOME_OFFER_OVER_KEY, true)
                         null
                     } else {
                         end
                     }
                } else null
             }
             welcomeEnd?.let {
                 PromoOffer(
                    type = 2,
                    context = context,
                    titleTextResId = R.string.purchase_pro_welcome_offer_message,
                    countdownEndAt = it,
                    badgeTags = setOf("restriction-new-user")
                 )
             }
        }
        if (welcomeOffer != null) return welcomeOffer

        // 4. Upcoming Price Increase
        return resolveUpcomingPriceIncrease(now)
    }

    suspend fun resolveUpcomingPriceIncrease(now: Long): PromoOffer? {
         // A missing or passed deadline means no offer; otherwise the deadline becomes the
         // countdown end.
         val upcomingEnd = remoteConfig.getLong("upcoming_product_ids_deadline_ms") ?: return null
         if (upcomingEnd < now) return null

         val upcomingConfig = productRepository.upcomingConfig
         val upcomingIds = upcomingConfig.productIds().toArrayList()
         if (upcomingIds.isEmpty()) return null

         val purchaseIds = productRepository.purchaseConfig.productIds()
         val subscriptionIds = purchaseIds.filterByIds(upcomingIds)

         // A billing failure here drops the price-increase offer rather than failing the whole
         // resolution.
         val subscriptionsByTag = try {
             billingClient.queryProducts(subscriptionIds)
         } catch (ignored: BrException) {
             return null
         }

         var hasPriceIncrease = false
         if (subscriptionsByTag.isNotEmpty()) {
             val pricesByTag = subscriptionsByTag.mapValues { (_, product) ->
                 product.resolve(OfferTags.DEFAULT, null)
             }
             val comparison = pricesByTag.resolvePrices(productRepository.purchaseConfig, upcomingConfig)
             for (option in comparison.productIds().toArrayList()) {
                 val current = option.current
                 // The offer applies if any option has a current price and an upcoming amount
                 // above it. The loop stops at the first match.
                 if (current != null && option.upcoming.amount > current.amount) {
                     hasPriceIncrease = true
                     break
                 }
             }
         }

         return if (hasPriceIncrease) {
              PromoOffer(
                  type = 3,
                  context = context,
                  titleTextResId = R.string.purchase_price_increase_title,
                  countdownEndAt = upcomingEnd,
                  badgeTags = OfferTags.DEFAULT
              )
         } else {
             null
         }
    }

    suspend fun resolveInviteReward(isTrialRedeemed: Boolean): PromoOffer? {
        if (isTrialRedeemed) return null
        inviteRepository.loadAcceptedInvite() ?: return null
        // The trial length falls back to 50 days when the config has no value; it is formatted
        // into an inner string that is then wrapped in the final description.
        val days = inviteRewardHelper.billingFlow.getInt("invite_reward_trial_days") ?: 50
        val description = inviteRewardHelper.context.getString(NPFog.d(2141457705), NumberFormatter.format(inviteRewardHelper.context, days))
        // A null countdown end means this offer has no expiry timer, unlike the other three.
        return PromoOffer(
            type = 4,
            context = context,
            countdownEndAt = null,
            titleTextResId = R.string.redeem_invite_title,
            description = context.getString(NPFog.d(2141457108), description),
            badgeTags = setOf("restriction-invite")
        )
    }

    suspend fun resolveSeasonalOffer(now: Long, isTrialRedeemed: Boolean): PromoOffer? {
        val endAt = remoteConfig.getLong("seasonal_offer_end_date") ?: return null
        if (now > endAt) return null
        // The allow flag must be exactly true; a missing value counts as not allowed.
        if (isTrialRedeemed && remoteConfig.get("seasonal_offer_allow_if_trial_redeemed") != true) return null
        // A missing type counts as 0, and only type 0 produces an offer.
        val type = remoteConfig.getLong("seasonal_offer_type") ?: 0L
        if (type != 0L) return null

        val sku = productRepository.purchaseConfig.seasonalSku
        val titleTextResId = R.string.purchase_special_offer
        // A billing failure or an sku absent from the result both leave product null, which ends
        // in no offer.
        val product = try {
            val productsByFeatureSetId = billingClient.queryProducts(setOf(sku))
            productsByFeatureSetId[sku]
        } catch (e: BrException) {
            null
        }
        if (product != null) {
            val productDefault = product.resolve(OfferTags.DEFAULT, null)
            val productSeasonal = product.resolve(setOf("restriction-seasonal"), null)
            val priceDefault = productDefault.limit.value
            val priceSeasonal = productSeasonal.limit.value
            // Both conditions must hold, e.g. a seasonal price of 500 against a default of 400
            // passes, while 0 or anything not above the default does not.
            if (priceSeasonal > 0 && priceSeasonal > priceDefault) {
                val discount = productRepository.formatDiscount(priceSeasonal, true)
                // When formatDiscount gives a value, it is joined to the title through the
                // concatenation string; otherwise the plain title is used.
                val title = if (discount != null) {
                    context.formatMessage(R.string.concatenation_dot, titleTextResId, secondText = discount)
                } else {
                    context.getString(titleTextResId)
                }
                return PromoOffer(
                    type = 1,
                    context = context,
                    title = title,
                    countdownEndAt = endAt,
                    badgeTags = setOf("restriction-seasonal")
                )
            }
        }
        return null
    }
}
