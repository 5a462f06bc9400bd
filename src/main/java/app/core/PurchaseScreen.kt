/*
 * Builds and runs the purchase screen: a scrolling list of sections, assembled once from remotely
 * configured flags, plus an entrance and exit animation. The init block copies products, offer and
 * local config from the holder into a PurchaseHelper, then appends sections in this order: promo
 * offer, quotations, benefits, reviews, FAQ and contact links. It submits them to the adapter in
 * one call and then may append a fair-price item. The screen registers itself with the activity's
 * purchase controller in init and unregisters in fadeOutAndRemove. bottomPadding is captured on
 * first layout and read by setBottomInset, so insets always add to the layout's own padding.
 */
package app.core

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import np.NPFog

/**
 * Screen shown by PurchaseProActivity. It is also a PurchaseListener, so purchase-state changes
 * reach updateFairPrices for as long as it stays registered. skipPromo turns off both the promo
 * offer tile and the fair-price item. analytics receives the event logged when a fair-price item
 * is added.
 */
class PurchaseScreen(
    activity: PurchaseProActivity,
    val skipPromo: Boolean,
    holder: QuintupleHolder,
    val analytics: ClockStore,
) : BaseScreen(activity, R.layout.purchase_activity_locked),
    PurchaseListener {
    /**
     * Container whose alpha is reset and revealed in animateIn and faded out in fadeOutAndRemove.
     * The motion child found at the end of init is attached to it.
     */
    val rubberBandLayout: RubberBandLayout = containerView.findViewById(NPFog.d(2143030679))
    /**
     * The one list that holds every section. Its padding and clip bounds are adjusted after first
     * layout and again by setBottomInset.
     */
    val recyclerView: RecyclerView = containerView.findViewById(NPFog.d(2143030770))
    val itemAnimator = ItemAnimator(recyclerView.context)
    /**
     * Assigned once in init, before any list item is built. Review avatars, the footer and
     * help-link actions all call into it, so it must be ready before those items are made.
     */
    val helper: PurchaseHelper
    /**
     * Shares the screen's payload with the adapter; fadeOutAndRemove cancels that payload once the
     * view has been removed.
     */
    val adapter = OfferStateOwnerAdapter(activity, payload)
    /**
     * The recycler's own bottom padding as first laid out. Before that first layout it is 0, so an
     * inset set earlier is measured from 0.
     */
    var bottomPadding = 0

    init {
        val products = holder.products
        val config = holder.config
        val userInventory = holder.userInventory
        val offer = holder.offer
        val localConfig = holder.localConfig

        // The helper's fields are filled in before it is published through the val. Later calls
        // such as avatarFor read activity from it.
        val h = PurchaseHelper()
        h.activity = activity
        h.products = products
        h.payload = offer
        h.localConfig = localConfig
        helper = h

        // The `!!` throws if the activity has no purchase controller yet, so the screen may only
        // be built after that controller exists. The matching unregister is the first step of
        // fadeOutAndRemove.
        activity.purchaseController!!.listeners.register(this)

        // The promo tile appears only when skipPromo is false and the inventory holds a
        // promoOffer. Otherwise this is null and no tile is added.
        val widgetOffer =
            if (!skipPromo) {
                (userInventory as UserInventory).promoOffer?.let { WidgetOffer(activity, it) }
            } else {
                null
            }

        val staticConfig = config.flags

        // Quotations are shown unless the flag is explicitly false; a missing flag (null) falls
        // back to true.
        val quotation = if (staticConfig.getBoolean("purchase_screen_show_quotations") ?: true) {
            // Seven fixed entries, each made of author name, job, quote text and picture
            // resources. QuotationTile receives the whole list.
            val allQuotes =
                listOf(
                    Quote(
                        R.string.quote_author_name_joe_fedewa,
                        R.string.quote_author_job_joe_fedewa,
                        R.string.quote_text_joe_fedewa,
                        R.drawable.quote_author_joe_fedewa,
                    ),
                    Quote(
                        R.string.quote_author_name_joe_maring,
                        R.string.quote_author_job_joe_maring,
                        R.string.quote_text_joe_maring,
                        R.drawable.quote_author_joe_maring,
                    ),
                    Quote(
                        R.string.quote_author_name_jr_raphael,
                        R.string.quote_author_job_jr_raphael,
                        R.string.quote_text_jr_raphael,
                        R.drawable.quote_author_jr_raphael,
                    ),
                    Quote(
                        R.string.quote_author_name_lewis_hilsenteger,
                        R.string.quote_author_job_lewis_hilsenteger,
                        R.string.quote_text_lewis_hilsenteger,
                        R.drawable.quote_author_lewis_hilsenteger,
                    ),
                    Quote(
                        R.string.quote_author_name_marton_barcza,
                        R.string.quote_author_job_marton_barcza,
                        R.string.quote_text_marton_barcza,
                        R.drawable.quote_author_marton_barcza,
                    ),
                    Quote(
                        R.string.quote_author_name_ryne_hager,
                        R.string.quote_author_job_ryne_hager,
                        R.string.quote_text_ryne_hager,
                        R.drawable.quote_author_ryne_hager,
                    ),
                    Quote(
                        R.string.quote_author_name_michael_fisher,
                        R.string.quote_author_job_michael_fisher,
                        R.string.quote_text_michael_fisher,
                        R.drawable.quote_author_michael_fisher,
                    ),
                )
            QuotationTile(activity, allQuotes)
        } else {
            null
        }

        // Sections are appended in display order, and adapter positions follow this order.
        val list = ArrayList<Any>()
        if (widgetOffer != null) {
            list += widgetOffer
        }
        if (quotation != null) {
            list += quotation
        }
        list.addAll(
            when (staticConfig.getInt("purchase_screen_bullet_point_look") ?: 2) {
                // Layout 0 has plain text bullets. A Divider sits at index 3, and its last
                // argument, 3, matches the bullet that follows it.
                0 ->
                    listOf(
                        BulletPoint(activity.getString(NPFog.d(2141457173)), 0, 1),
                        BulletPoint(activity.getString(NPFog.d(2141457402)), 1, 1),
                        BulletPoint(activity.getString(NPFog.d(2141457170)), 2, 1),
                        Divider(activity.getString(NPFog.d(2141457155)), 3, 3),
                        BulletPoint(activity.getString(NPFog.d(2141457152)), 4, 3),
                    )

                // Layout 1 draws each benefit with a colored icon. Colors come from a five-entry
                // AppComponent palette and are picked by index with colorsFor.
                1 ->
                    with(
                        AppComponent(5),
                    ) {
                        // listOfNotNull drops the trailing null when the guarantee flag is off,
                        // leaving five items: four benefits and the divider.
                        listOfNotNull(
                            BenefitItem(
                                activity,
                                0,
                                Icon(
                                    activity.getDrawable(R.drawable.ic_ip_act_calendar),
                                    colorsFor(activity, 0),
                                ),
                                R.string.purchase_pro_benefit_calendar_and_weather,
                            ),
                            BenefitItem(
                                activity,
                                1,
                                Icon(
                                    activity.getDrawable(NPFog.d(2143162031)),
                                    colorsFor(activity, 1),
                                ),
                                R.string.pop_up_pro_benefit_widgets_title,
                            ),
                            BenefitItem(
                                activity,
                                2,
                                Icon(
                                    activity.getDrawable(R.drawable.ic_ip_act_heart),
                                    colorsFor(activity, 2),
                                ),
                                R.string.purchase_pro_benefit_support_development,
                            ),
                            Divider(
                                activity.getString(NPFog.d(2141457155)),
                                3,
                                3,
                            ),
                            BenefitItem(
                                activity,
                                4,
                                Icon(
                                    activity.getDrawable(NPFog.d(2143162111)),
                                    colorsFor(activity, 3),
                                ),
                                R.string.purchase_pro_upcoming_less_distractions,
                            ),
                            if (staticConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                                BenefitItem(
                                    activity,
                                    5,
                                    Icon(
                                        activity.getDrawable(NPFog.d(2143161993)),
                                        colorsFor(activity, 4),
                                    ),
                                    R.string.purchase_satisfaction_guarantee_title,
                                    R.string.purchase_satisfaction_guarantee_summary,
                                )
                            } else {
                                null
                            },
                        )
                    }

                // Layout 2 is the default. Every benefit has a title and a summary, with four
                // benefits plus the optional guarantee, using palette colors 0 to 4 in order.
                2 ->
                    with(
                        AppComponent(5),
                    ) {
                        listOfNotNull(
                            BenefitItem(
                                activity,
                                0,
                                Icon(
                                    activity.getDrawable(R.drawable.ic_ip_act_calendar),
                                    colorsFor(activity, 0),
                                ),
                                R.string.purchase_pro_benefit_plan_your_day_title,
                                R.string.purchase_pro_benefit_plan_your_day_summary,
                            ),
                            BenefitItem(
                                activity,
                                1,
                                Icon(
                                    activity.getDrawable(NPFog.d(2143162164)),
                                    colorsFor(activity, 1),
                                ),
                                R.string.purchase_pro_benefit_customization_title,
                                R.string.purchase_pro_benefit_customization_summary,
                            ),
                            BenefitItem(
                                activity,
                                2,
                                Icon(
                                    activity.getDrawable(NPFog.d(2143162088)),
                                    colorsFor(activity, 2),
                                ),
                                R.string.purchase_pro_benefit_organized_title,
                                R.string.purchase_pro_benefit_organized_summary,
                            ),
                            BenefitItem(
                                activity,
                                3,
                                Icon(
                                    activity.getDrawable(R.drawable.ic_ip_act_heart),
                                    colorsFor(activity, 3),
                                ),
                                R.string.purchase_pro_benefit_support_development,
                                R.string.purchase_pro_benefit_support_development_summary,
                            ),
                            if (staticConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                                BenefitItem(
                                    activity,
                                    4,
                                    Icon(
                                        activity.getDrawable(NPFog.d(2143161993)),
                                        colorsFor(activity, 4),
                                    ),
                                    R.string.purchase_satisfaction_guarantee_title,
                                    R.string.purchase_satisfaction_guarantee_summary,
                                )
                            } else {
                                null
                            },
                        )
                    }

                else -> throw SwitchCaseException(staticConfig.getInt("purchase_screen_bullet_point_look") ?: 2)
            },
        )

        // Reviews default to look 1. Look 0 drops the whole section, header and footer included.
        val reviewItems =
            if ((staticConfig.getInt("purchase_screen_reviews_look") ?: 1) == 0) {
                emptyList()
            } else {
                // Palette 5 again, so review i gets the same color as benefit i. Review 0, for
                // example, matches the calendar benefit's color.
                val palette = AppComponent(5)
                val reviewsHeader = Divider(activity.getString(NPFog.d(2141457159)), 4, 0)
                val reviews =
                    listOf(
                        Review(
                            activity.getString(NPFog.d(2141457095)),
                            activity.resources.getInteger(R.integer.review_rating_0),
                            activity.getString(NPFog.d(2141457149)),
                        ),
                        Review(
                            activity.getString(NPFog.d(2141457094)),
                            activity.resources.getInteger(R.integer.review_rating_1),
                            activity.getString(NPFog.d(2141457148)),
                        ),
                        Review(
                            activity.getString(NPFog.d(2141457089)),
                            activity.resources.getInteger(R.integer.review_rating_2),
                            activity.getString(NPFog.d(2141457151)),
                        ),
                        Review(
                            activity.getString(NPFog.d(2141457088)),
                            activity.resources.getInteger(R.integer.review_rating_3),
                            activity.getString(NPFog.d(2141457150)),
                        ),
                        Review(
                            activity.getString(NPFog.d(2141457091)),
                            activity.resources.getInteger(R.integer.review_rating_4),
                            activity.getString(NPFog.d(2141457145)),
                        ),
                    )
                buildList<Any> {
                    val firstColors = palette.colorsFor(activity, 0)
                    // The count is used only when config allows it to be shown. When ratingCount
                    // is null, the plain Divider header is used instead of the summary.
                    val ratingCount = if (config.showRatingCount) config.ratingCount else null
                    val ratingItem =
                        if (ratingCount != null) {
                            // Formats with the default locale's grouping, so 12345 becomes
                            // "12,345" in an English locale.
                            val count = NumberFormat.getNumberInstance().format(ratingCount)
                            activity.getString(NPFog.d(2141457441))
                            val star = activity.getDrawable(R.drawable.ic_star_round_fill)
                            val color = firstColors.color
                            // The star is tinted with palette color 0, the first review's color,
                            // so the header matches the first review below it.
                            Drawables.tint(star, color)
                            RatingSummaryItem(count, color, star)
                        } else {
                            null
                        }
                    // Exactly one header item is added, either the rating summary or the divider,
                    // never both.
                    add(ratingItem ?: reviewsHeader)

                    // Positions start at 1 because the header comes first. With five reviews they
                    // get positions 1 to 5, and the footer gets 6.
                    var position = 1
                    // The when has no else branch. A look other than 1 or 2 (0 returned earlier)
                    // adds a header and footer with no reviews, and the footer then gets position
                    // 1.
                    when (staticConfig.getInt("purchase_screen_reviews_look") ?: 1) {
                        1 ->
                            reviews.forEachIndexed { index, review ->
                                val colors = palette.colorsFor(activity, index)
                                // Each avatar uses the same color set as that review's stars, so
                                // an author's picture and rating share one color.
                                val avatar = helper.avatarFor(review.author, colors)
                                val context: Context = helper.activity as BaseActivity
                                val star = context.getDrawable(R.drawable.ic_star_round_fill)
                                val color = colors.color
                                Drawables.tint(star, color)
                                // The empty star is tinted with the same color as the filled one.
                                // StarReviewItem receives both drawables and the review's integer
                                // rating.
                                val emptyStar = context.getDrawable(NPFog.d(2143161451))
                                Drawables.tint(emptyStar, color)
                                add(
                                    StarReviewItem(
                                        position,
                                        review.author,
                                        review.text,
                                        avatar,
                                        false,
                                        review.rating,
                                        star,
                                        emptyStar,
                                    ),
                                )
                                position++
                            }

                        // Look 2 shows the same reviews with avatars but without stars.
                        2 ->
                            reviews.forEachIndexed { index, review ->
                                val avatar = helper.avatarFor(review.author, palette.colorsFor(activity, index))
                                add(ReviewItem(position, review.author, review.text, avatar, false))
                                position++
                            }
                    }

                    val footer = SpannableStringBuilder()
                    // StyleSpan(2) is Typeface.ITALIC. Flags 0 is passed because the footer text
                    // is not expected to grow.
                    footer.append(activity.getString(NPFog.d(2141457156)), StyleSpan(2), 0)
                    // HelperAction code 0 links the footer to the helper. Codes 1 to 3 are used by
                    // the contact links below.
                    add(ReviewsFooterItem(position, footer, HelperAction(helper, 0)))
                }
            }
        list.addAll(reviewItems)

        val faqItems =
            if (staticConfig.getBoolean("purchase_screen_show_faq") == false) {
                emptyList()
            } else {
                buildList<Any> {
                    // The second Divider argument, 5, follows the reviews header's 4 and comes
                    // before the contact header's 6.
                    add(Divider(activity.getString(NPFog.d(2141457275)), 5, 0))
                    add(
                        FaqItem(
                            1,
                            activity.getString(NPFog.d(2141457267)),
                            activity.getString(NPFog.d(2141457264)),
                            "https://support.google.com/googleplay/answer/1267137",
                            activity.getString(NPFog.d(2141457265)),
                        ),
                    )
                    // The flag only picks which question and answer text FAQ item 2 uses; the link
                    // is the same in both branches.
                    if (staticConfig.getBoolean("purchase_screen_faq_replace_price_item") == true) {
                        add(
                            FaqItem(
                                2,
                                activity.getString(NPFog.d(2141457261)),
                                activity.getString(NPFog.d(2141457266)),
                                "https://help.homescreen.example/article/104-price-of-pro",
                            ),
                        )
                    } else {
                        add(
                            FaqItem(
                                2,
                                activity.getString(NPFog.d(2141457270)),
                                activity.getString(NPFog.d(2141457271)),
                                "https://help.homescreen.example/article/104-price-of-pro",
                            ),
                        )
                    }
                    // Items 1 and 3 pass a fifth string argument that item 2 does not.
                    add(
                        FaqItem(
                            3,
                            activity.getString(NPFog.d(2141457268)),
                            activity.getString(NPFog.d(2141457269)),
                            "https://help.homescreen.example",
                            activity.getString(NPFog.d(2141457274)),
                        ),
                    )
                }
            }
        list.addAll(faqItems)

        val contactHeader = Divider(activity.getString(NPFog.d(2141458113)), 6, 0)
        val firstLink = HelpLink(1, activity.getString(NPFog.d(2141457164)), HelperAction(helper, 1))
        val secondLink = HelpLink(2, activity.getString(NPFog.d(2141457167)), HelperAction(helper, 2))
        // The separate help link appears only when the flag is explicitly false. A missing flag
        // defaults to true, which hides it.
        val helpLink =
            if (staticConfig.getBoolean("purchase_screen_show_help_in_sheet") ?: true) {
                null
            } else {
                HelpLink(3, activity.getString(NPFog.d(2141458138)), HelperAction(helper, 3))
            }
        // contactHeader and both links are never null, so only helpLink can be dropped here.
        list.addAll(listOfNotNull(contactHeader, firstLink, secondLink, helpLink))
        // All earlier sections go to the adapter in one submission. Only the fair-price item is
        // added later, separately.
        adapter.items.submitAll(list)

        // Run once with the controller's current state, because a listener callback may never come
        // if the state is already settled.
        updateFairPrices(activity.purchaseController!!.state)

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = itemAnimator
        with(recyclerView) {
            // doOnLayout runs once, after the recycler has a size, because width, padding and the
            // guideline height are not known before then.
            doOnLayout {
                // Captured before the top padding is changed, so setBottomInset can always add
                // insets to this base value.
                bottomPadding = paddingBottom
                val guideline = containerView.findViewById<View>(NPFog.d(2143030547)).height
                // Clips from halfway down the guideline. With a guideline 120 px tall, rows
                // scrolled up vanish at y = 60 while the first row starts at 120.
                clipBounds = Rect(0, guideline / 2, width, Integer.MAX_VALUE)
                // The top padding grows by the full guideline height, so the first item starts
                // below the overlaid header area.
                setPadding(paddingLeft, paddingTop + guideline, paddingRight, paddingBottom)
                Flvm6zcMuJhzAXe(0)
            }
        }

        containerView.findViewById<MotionLayoutRubberBandChild>(NPFog.d(2143030807)).let { child ->
            ViewHelpers.setOnFlingDownListener(child, ClickListener(1))
            child.setRubberBandLayout(rubberBandLayout)
        }
    }

    override suspend fun collectUnit() {
    }

    /**
     * Both views start transparent so nothing shows before the reveal.
     */
    override suspend fun animateIn() {
        rubberBandLayout.alpha = 0F
        recyclerView.alpha = 0F
        ViewAnimations.reveal(rubberBandLayout)

        // The list waits 400 ms after the reveal starts, then runs its layout animation.
        delay(400L)
        // The continuation goes only to LayoutAnimationEndListener, so animateIn stays suspended
        // until that listener resumes it once the fall-down animation ends.
        suspendCoroutine<Unit> { continuation ->
            recyclerView.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_fall_down_long)
            recyclerView.layoutAnimationListener = LayoutAnimationEndListener(0, recyclerView, continuation)
            // scheduleLayoutAnimation takes effect on the next layout pass. invalidate asks for a
            // redraw so the animation starts right away.
            recyclerView.scheduleLayoutAnimation()
            recyclerView.invalidate()
        }
    }

    override suspend fun fadeOutAndRemove() {
        // Unregistering first stops purchase updates from adding items to a screen that is being
        // torn down.
        activity.purchaseController!!.listeners.unregister(this)

        // await suspends until the 250 ms fade-out ends, so the view is not removed while still
        // fading.
        rubberBandLayout
            .animate()
            .alpha(0F)
            .setInterpolator(Interpolators.fadeOut)
            .setDuration(250L)
            .await()
        parentLayout.removeView(containerView)
        // The payload is cancelled last, after the view has gone, and this also stops work started
        // through the adapter's shared payload.
        payload.cancel()
    }

    override fun updateFairPrices(state: DesyncBase) {
        // With skipPromo set, no fair-price item is ever added, on the first call or on later
        // updates.
        if (skipPromo) {
            return
        }

        // Each missing piece ends the call quietly. That covers a state that is not an
        // OfferStateOwner, no price options, no country code, and a country with no discount
        // entry.
        val owner = state as? OfferStateOwner ?: return
        // The first non-null option among first, second and third is chosen. If that option has no
        // details or country code, the call returns without checking the later options.
        val countryCode = owner.priceOptions()?.let {
            (it.first ?: it.second ?: it.third)?.details?.countryCode
        } ?: return
        val fairPrice = FairPrices.discounts[countryCode] ?: return

        val percentFormat = NumberFormat.getPercentInstance()
        // FLOOR rounding makes the shown percentage never exceed the real discount. A discount of
        // 0.257 shows as "25%", not "26%".
        percentFormat.roundingMode = RoundingMode.FLOOR
        val percent = percentFormat.format(fairPrice.discount)
        val summary = SpannableStringBuilder()
        val context: Context = helper.activity as BaseActivity
        summary.append(context.getString(NPFog.d(2141457161), percent))
        summary.append('\n')
        val infoIcon = context.getDrawable(NPFog.d(2143161442))
        val iconSpan = CenteredImageSpan(infoIcon, 1.2F, true)
        // Marks where the "?" will go. It becomes the info icon, one character long, and the link
        // text starts two characters later, after the narrow no-break space.
        val length = summary.length
        val learnMore = context.getText(R.string.button_learn_more)
        summary.append("?").append('\u202f').append(learnMore)
        val start = length + 2
        val link = UrlOpener(context, 7, "https://help.homescreen.example/article/139-price-localization")
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The clickable span covers only the learn-more
        // text, from start to start plus its length.
        summary.setSpan(ActionClickableSpan(link), start, learnMore.length + start, 17)
        // The image span covers the single "?" character, so the icon is drawn in its place.
        summary.setSpan(iconSpan, length, length + 1, 17)

        // Each letter of the country code becomes a regional indicator symbol, forming the flag emoji.
        val flag = StringBuilder()
        // The code is uppercased with Locale.ENGLISH so letter mapping does not depend on the
        // device locale. The offset only lines up for 'A' to 'Z': 'A' (65) + 127397 = 127462, the
        // first regional indicator.
        val code = fairPrice.countryCode.uppercase(Locale.ENGLISH)
        for (index in 0 until code.length) {
            flag.appendCodePoint(code[index].code + 127397)
        }
        val flagIcon = TextIcon(flag.toString(), ColorScheme(-16777216, 0))

        // Int.MAX_VALUE is passed where the other items use small positions. The flag emoji serves
        // as the icon, and the built span text is the subtitle.
        val item = BenefitItem(
            context,
            Int.MAX_VALUE,
            flagIcon,
            R.string.purchase_pro_fair_prices_title,
            subtitle = summary,
        )
        // The event is logged on every call that gets this far, once for each item added.
        analytics.logEvent("fair_prices_item_shown")
        adapter.items.addItem(item)
    }

    /**
     * The inset is added to the padding saved at first layout, not to the current padding, so
     * repeated calls do not pile up. With a base of 16 px, an inset of 48 gives 64, and a later
     * inset of 24 gives 40.
     */
    override fun setBottomInset(i: Int) {
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            bottomPadding + i,
        )
    }
}
